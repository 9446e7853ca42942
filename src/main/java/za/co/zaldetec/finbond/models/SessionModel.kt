/*
 * Carries session identity fields that Gson maps by their JSON names and that can be passed
 * between Android components in a Parcel. The parcel constructor reads the five strings in the
 * same order that writeToParcel writes them.
 */
package za.co.zaldetec.finbond.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SessionModel(
    @SerializedName("SessionID")
    var sessionID: String?,
    @SerializedName("Device")
    var device: String?,
    @SerializedName("IdentityNumber")
    var identityNumber: String?,
    @SerializedName("ClientNumber")
    var clientNumber: String?,
    @SerializedName("CellNumber")
    var cellNumber: String?,
) : Parcelable {
    /**
     * Reads in writeToParcel's order, and a null string that was written reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionID)
        parcel.writeString(device)
        parcel.writeString(identityNumber)
        parcel.writeString(clientNumber)
        parcel.writeString(cellNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when unparceling, and newArray returns an
     * array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<SessionModel> {
        override fun createFromParcel(parcel: Parcel): SessionModel {
            return SessionModel(parcel)
        }

        override fun newArray(size: Int): Array<SessionModel?> {
            return arrayOfNulls(size)
        }
    }
}
