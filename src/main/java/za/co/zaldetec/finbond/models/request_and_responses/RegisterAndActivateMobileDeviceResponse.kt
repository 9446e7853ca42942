/*
 * Holds the device registration and activation reply that Gson fills from the JSON keys given in
 * @SerializedName, and lets Android pass it between components as a Parcelable. The parcel
 * constructor reads the fields back in the same order that writeToParcel writes them, and CREATOR
 * sends every parcel read to that constructor.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RegisterAndActivateMobileDeviceResponse(
    @SerializedName("CredentialType")
    var credentialType: String?,
    @SerializedName("Credential")
    var credential: String?,
    @SerializedName("IdentityNumber")
    var identityNumber: String?,
    @SerializedName("EncryptionKey")
    var encryptionKey: String?,
    @SerializedName("EncryptedPin")
    var encryptedPin: String?,
    @SerializedName("InstallationDate")
    var installationDate: Int?,
    @SerializedName("DeviceType")
    var deviceType: String?,
    @SerializedName("Manufacturer")
    var manufacturer: String?
) : Parcelable {
    /**
     * Each read must match the write order in writeToParcel field by field; swapping any two would
     * shift every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(credentialType)
        parcel.writeString(credential)
        parcel.writeString(identityNumber)
        parcel.writeString(encryptionKey)
        parcel.writeString(encryptedPin)
        // A null installationDate is written as 0, so after a round trip through a parcel it comes
        // back as 0 rather than null.
        parcel.writeInt(installationDate ?: 0 )
        parcel.writeString(deviceType)
        parcel.writeString(manufacturer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterAndActivateMobileDeviceResponse> {
        override fun createFromParcel(parcel: Parcel): RegisterAndActivateMobileDeviceResponse {
            return RegisterAndActivateMobileDeviceResponse(parcel)
        }

        override fun newArray(size: Int): Array<RegisterAndActivateMobileDeviceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
