package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegisterAndActivateMobileDeviceRequest(

    @SerializedName("Device") var Device: String?,
    @SerializedName("IdentityNumber") var IdentityNumber: String?,
    @SerializedName("ClientNumber") var ClientNumber: String?,
    @SerializedName("CellNumber") var CellNumber: String?,
    @SerializedName("DeviceDescription") var DeviceDescription: String?,
    @SerializedName("InstallationDate") var InstallationDate: String?,
    @SerializedName("DeviceType") var DeviceType: String?,
    @SerializedName("Manufacturer") var Manufacturer: String?,
    @SerializedName("CardPin") var CardPin: String?,
    @SerializedName("MobilePin") var MobilePin: String?
) :Parcelable{
    /**
     * Reads ten strings in writeToParcel's order; a new field goes at the same position in both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * writeString accepts null and readString gives it back as null, so absent values survive the
     * round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Device)
        dest.writeString(IdentityNumber)
        dest.writeString(ClientNumber)
        dest.writeString(CellNumber)
        dest.writeString(DeviceDescription)
        dest.writeString(InstallationDate)
        dest.writeString(DeviceType)
        dest.writeString(Manufacturer)
        dest.writeString(CardPin)
        dest.writeString(MobilePin)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<RegisterAndActivateMobileDeviceRequest> {
        override fun createFromParcel(parcel: Parcel): RegisterAndActivateMobileDeviceRequest {
            return RegisterAndActivateMobileDeviceRequest(parcel)
        }

        override fun newArray(size: Int): Array<RegisterAndActivateMobileDeviceRequest?> {
            return arrayOfNulls(size)
        }
    }
}
