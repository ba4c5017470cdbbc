/*
 * Parcelable that carries an organic flag and a string, written and read back in the same field
 * order.
 */
package com.dortabex.socialaccountx.model

import android.os.Parcel
import android.os.Parcelable

class AppsFlyerEvent(
    var isOrganic: Boolean = true,
    var afSub1: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (isOrganic) 1 else 0)
        parcel.writeString(afSub1)
    }

    companion object CREATOR : Parcelable.Creator<AppsFlyerEvent> {
        override fun createFromParcel(parcel: Parcel): AppsFlyerEvent {
            // Reads in the same order as writeToParcel: the int first, then the string.
            return AppsFlyerEvent(parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AppsFlyerEvent?> {
            return arrayOfNulls(size)
        }
    }
}
