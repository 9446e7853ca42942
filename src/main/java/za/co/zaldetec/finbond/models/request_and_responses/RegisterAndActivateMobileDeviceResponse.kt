package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RegisterAndActivateMobileDeviceResponse(
    @SerializedName("CredentialType")
    var CredentialType: String?,
    @SerializedName("Credential")
    var Credential: String?,
    @SerializedName("IdentityNumber")
    var IdentityNumber: String?,
    @SerializedName("EncryptionKey")
    var EncryptionKey: String?,
    @SerializedName("EncryptedPin")
    var EncryptedPin: String?,
    @SerializedName("InstallationDate")
    var InstallationDate: Int?,
    @SerializedName("DeviceType")
    var DeviceType: String?,
    @SerializedName("Manufacturer")
    var Manufacturer: String?
) : Parcelable {
    /**
     * Fields are read by position, so this order must match writeToParcel exactly. Adding or
     * moving a field means changing both.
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
        parcel.writeString(CredentialType)
        parcel.writeString(Credential)
        parcel.writeString(IdentityNumber)
        parcel.writeString(EncryptionKey)
        parcel.writeString(EncryptedPin)
        // A null InstallationDate is written as 0, so after a round trip it comes back as 0, never
        // null.
        parcel.writeInt(InstallationDate ?: 0 )
        parcel.writeString(DeviceType)
        parcel.writeString(Manufacturer)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<RegisterAndActivateMobileDeviceResponse> {
        override fun createFromParcel(parcel: Parcel): RegisterAndActivateMobileDeviceResponse {
            return RegisterAndActivateMobileDeviceResponse(parcel)
        }

        override fun newArray(size: Int): Array<RegisterAndActivateMobileDeviceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
