/*
 * Parcelable that pairs a connected flag with a ConnectionState, writing the flag as an int and
 * the state as its enum name.
 */
package com.dortabex.socialaccountx.model

import android.os.Parcel
import android.os.Parcelable
import com.dortabex.socialaccountx.model.enums.ConnectionState

class ConnectionInfo(
    var isConnected: Boolean = false,
    var connectionState: ConnectionState = ConnectionState.DISCONNECTED,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isConnected) 1 else 0)
        // The state is stored by name and restored with valueOf, which throws
        // IllegalArgumentException for a name with no matching constant.
        parcel.writeString(connectionState.name)
    }

    companion object CREATOR : Parcelable.Creator<ConnectionInfo> {
        override fun createFromParcel(parcel: Parcel): ConnectionInfo {
            // Reads in the same order as writeToParcel: the int, then the name.
            return ConnectionInfo(parcel.readInt() != 0, ConnectionState.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<ConnectionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
