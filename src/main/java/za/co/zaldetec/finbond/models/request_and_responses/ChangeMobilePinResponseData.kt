package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChangeMobilePinResponseData(
    @SerializedName("CurrentPin")
    var CurrentPin:  Int?,
    @SerializedName("NewPin")
    var NewPin:  Int?,
    @SerializedName("EncryptedCurrentPin")
    var EncryptedCurrentPin:  String?,
    @SerializedName("EncryptedNewPin")
    var EncryptedNewPin:  String?,
    @SerializedName("EncryptionKey")
    var EncryptionKey:  String?,
    @SerializedName("CredentialType")
    var CredentialType:  String?,
    @SerializedName("Credential")
    var Credential:  String?,
    @SerializedName("DeviceToActivate")
    var DeviceToActivate:  String?,
    @SerializedName("CredentialCheckCallId")
    var CredentialCheckCallId:  String?): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null pins are written as 0 and read back as 0, so after unparceling a real pin of 0 and
        // a missing one look the same.
        dest.writeInt(CurrentPin ?: 0)
        dest.writeInt(NewPin ?: 0)
        dest.writeString(EncryptedCurrentPin)
        dest.writeString(EncryptedNewPin)
        dest.writeString(EncryptionKey)
        dest.writeString(CredentialType)
        dest.writeString(Credential)
        dest.writeString(DeviceToActivate)
        dest.writeString(CredentialCheckCallId)
    }
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Reads mirror writeToParcel exactly: two Ints, then seven Strings in field order. Adding or
     * moving a field means changing both places together.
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

    /**
     * CREATOR is the name Android looks up to rebuild this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChangeMobilePinResponseData> {
        override fun createFromParcel(parcel: Parcel): ChangeMobilePinResponseData {
            return ChangeMobilePinResponseData(parcel)
        }

        override fun newArray(size: Int): Array<ChangeMobilePinResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
