package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyMobilePinRequest (

    @SerializedName("Device")
    var Device: String?,

    @SerializedName("ClientNumber")
    var ClientNumber: String?,

    @SerializedName("IdentityNumber")
    var IdentityNumber: String?,

    @SerializedName("CellNumber")
    var CellNumber: String?,

    @SerializedName("MobilePin")
    var MobilePin: String?

) : Parcelable {
    /**
     * Reads the five strings in the same order writeToParcel writes them. A Parcel has no field
     * names, so MobilePin must stay last on both sides.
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
     * writeString accepts null and readString returns it, so every nullable property keeps its
     * null across the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Device)
        dest.writeString(ClientNumber)
        dest.writeString(IdentityNumber)
        dest.writeString(CellNumber)
        dest.writeString(MobilePin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyMobilePinRequest> {
        override fun createFromParcel(parcel: Parcel): VerifyMobilePinRequest {
            return VerifyMobilePinRequest(parcel)
        }

        override fun newArray(size: Int): Array<VerifyMobilePinRequest?> {
            return arrayOfNulls(size)
        }
    }
}
