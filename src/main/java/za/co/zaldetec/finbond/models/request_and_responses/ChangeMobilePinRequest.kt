package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChangeMobilePinRequest(
    @SerializedName(value = "SessionID") var SessionID:String?,
    @SerializedName(value = "Device") var Device:String?,
    @SerializedName(value = "IdentityNumber") var IdentityNumber:String?,
    @SerializedName(value = "ClientNumber") var ClientNumber:String?,
    @SerializedName(value = "CellNumber") var CellNumber:String?,
    @SerializedName(value = "CardPin") var CardPin:String?,
    @SerializedName(value = "NewMobilePin") var NewMobilePin:String?
) : Parcelable{
    /**
     * Seven strings are read in the order writeToParcel writes them. Swapping two reads, such as
     * CardPin and NewMobilePin, would silently swap their values, since all are strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(SessionID)
        parcel.writeString(Device)
        parcel.writeString(IdentityNumber)
        parcel.writeString(ClientNumber)
        parcel.writeString(CellNumber)
        parcel.writeString(CardPin)
        parcel.writeString(NewMobilePin)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeMobilePinRequest> {
        override fun createFromParcel(parcel: Parcel): ChangeMobilePinRequest {
            return ChangeMobilePinRequest(parcel)
        }

        override fun newArray(size: Int): Array<ChangeMobilePinRequest?> {
            return arrayOfNulls(size)
        }
    }
}
