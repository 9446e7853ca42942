/*
 * Bundles the details sent to register and activate a mobile device: identity, client and cell
 * numbers, device description, type and manufacturer, installation date, and two PINs. The Gson
 * annotations give the JSON names. As a Parcelable it writes its ten strings in declaration order,
 * and the Parcel constructor reads them back in that same order. CREATOR rebuilds instances
 * through that constructor.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegisterAndActivateMobileDeviceRequest(

    @SerializedName("Device") var device: String?,
    @SerializedName("IdentityNumber") var identityNumber: String?,
    @SerializedName("ClientNumber") var clientNumber: String?,
    @SerializedName("CellNumber") var cellNumber: String?,
    @SerializedName("DeviceDescription") var deviceDescription: String?,
    @SerializedName("InstallationDate") var installationDate: String?,
    @SerializedName("DeviceType") var deviceType: String?,
    @SerializedName("Manufacturer") var manufacturer: String?,
    @SerializedName("CardPin") var cardPin: String?,
    @SerializedName("MobilePin") var mobilePin: String?
) :Parcelable{
    /**
     * Each readString matches the writeString at the same position in writeToParcel. Inserting or
     * reordering a field on only one side would shift every later value into the wrong property. A
     * null string reads back as null.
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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(device)
        dest.writeString(identityNumber)
        dest.writeString(clientNumber)
        dest.writeString(cellNumber)
        dest.writeString(deviceDescription)
        dest.writeString(installationDate)
        dest.writeString(deviceType)
        dest.writeString(manufacturer)
        dest.writeString(cardPin)
        dest.writeString(mobilePin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterAndActivateMobileDeviceRequest> {
        override fun createFromParcel(parcel: Parcel): RegisterAndActivateMobileDeviceRequest {
            return RegisterAndActivateMobileDeviceRequest(parcel)
        }

        override fun newArray(size: Int): Array<RegisterAndActivateMobileDeviceRequest?> {
            return arrayOfNulls(size)
        }
    }
}
