package za.co.zaldetec.finbond.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SessionModel(
    @SerializedName("SessionID")
    var SessionID: String?,
    @SerializedName("Device")
    var Device: String?,
    @SerializedName("IdentityNumber")
    var IdentityNumber: String?,
    @SerializedName("ClientNumber")
    var ClientNumber: String?,
    @SerializedName("CellNumber")
    var CellNumber: String?,
) : Parcelable {
    /**
     * Reads must follow the field order of writeToParcel; changing one order without the other
     * shifts every field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * writeString accepts null, so all five nullable fields round-trip unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(SessionID)
        parcel.writeString(Device)
        parcel.writeString(IdentityNumber)
        parcel.writeString(ClientNumber)
        parcel.writeString(CellNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR when unparcelling.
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
