/*
 * Holds the pins, encrypted pins, key and credential fields of a change-mobile-pin exchange,
 * mapped to JSON by Gson through the SerializedName keys and passed between Android components as
 * a Parcelable. writeToParcel writes two ints and then seven strings, and the Parcel constructor,
 * which CREATOR calls, reads them back in that same order.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChangeMobilePinResponseData(
    @SerializedName("CurrentPin")
    var currentPin:  Int?,
    @SerializedName("NewPin")
    var newPin:  Int?,
    @SerializedName("EncryptedCurrentPin")
    var encryptedCurrentPin:  String?,
    @SerializedName("EncryptedNewPin")
    var encryptedNewPin:  String?,
    @SerializedName("EncryptionKey")
    var encryptionKey:  String?,
    @SerializedName("CredentialType")
    var credentialType:  String?,
    @SerializedName("Credential")
    var credential:  String?,
    @SerializedName("DeviceToActivate")
    var deviceToActivate:  String?,
    @SerializedName("CredentialCheckCallId")
    var credentialCheckCallId:  String?): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null currentPin or newPin is written as 0, so after a round trip through a Parcel it
        // reads back as 0 rather than null.
        dest.writeInt(currentPin ?: 0)
        dest.writeInt(newPin ?: 0)
        dest.writeString(encryptedCurrentPin)
        dest.writeString(encryptedNewPin)
        dest.writeString(encryptionKey)
        dest.writeString(credentialType)
        dest.writeString(credential)
        dest.writeString(deviceToActivate)
        dest.writeString(credentialCheckCallId)
    }
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Reads must follow the write order exactly, because changing a field on one side only shifts
     * every later value into the wrong property.
     */
    constructor(parcel: Parcel):this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ){
    }

    companion object CREATOR : Parcelable.Creator<ChangeMobilePinResponseData> {
        override fun createFromParcel(parcel: Parcel): ChangeMobilePinResponseData {
            return ChangeMobilePinResponseData(parcel)
        }

        override fun newArray(size: Int): Array<ChangeMobilePinResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
