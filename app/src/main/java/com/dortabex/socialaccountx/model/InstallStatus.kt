/*
 * Parcelable that nests a ConnectionInfo and an AppsFlyerEvent by writing both into one parcel
 * back to back, with no length or null markers between them.
 */
package com.dortabex.socialaccountx.model

import android.os.Parcel
import android.os.Parcelable

class InstallStatus(
    var connectionInfo: ConnectionInfo = ConnectionInfo(),
    var appsFlyerEvent: AppsFlyerEvent = AppsFlyerEvent()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters: createFromParcel reads ConnectionInfo first, so swapping these two lines
        // would misread every field.
        connectionInfo.writeToParcel(parcel, 0)
        appsFlyerEvent.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<InstallStatus> {
        override fun createFromParcel(parcel: Parcel): InstallStatus {
            // Delegates to each child's CREATOR, which consumes that child's fields in the order
            // they were written.
            return InstallStatus(
                ConnectionInfo.CREATOR.createFromParcel(parcel),
                AppsFlyerEvent.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InstallStatus?> {
            return arrayOfNulls(size)
        }

    }
}
