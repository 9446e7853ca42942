package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyMobilePinResponseAdvisory (

    @SerializedName("ClientName")
    var ClientName: String?,

    @SerializedName("PreferredName")
    var PreferredName: String?,

    @SerializedName("PinChangeRequired")
    var PinChangeRequired: String?,

    @SerializedName("LastInternetActivity")
    var LastInternetActivity: String?,

    @SerializedName("LastUSSDActivity")
    var LastUSSDActivity: String?,

    @SerializedName("LastMobileActivity")
    var LastMobileActivity: String?,

    @SerializedName("ApplicationIdentifier")
    var ApplicationIdentifier: String?,

    @SerializedName("PinTries")
    var PinTries: Int?,

    @SerializedName("PinTriesExceeded")
    var PinTriesExceeded: String?

) : Parcelable {
    /**
     * The read order must mirror writeToParcel exactly, with PinTries read as an int between the
     * seventh and ninth strings. Any mismatch misaligns every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ClientName)
        dest.writeString(PreferredName)
        dest.writeString(PinChangeRequired)
        dest.writeString(LastInternetActivity)
        dest.writeString(LastUSSDActivity)
        dest.writeString(LastMobileActivity)
        dest.writeString(ApplicationIdentifier)
        // A missing PinTries is written as 0, so after unparcelling null and a real zero look the
        // same. readInt in the constructor never yields null.
        dest.writeInt(PinTries ?: 0)
        dest.writeString(PinTriesExceeded)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyMobilePinResponseAdvisory> {
        override fun createFromParcel(parcel: Parcel): VerifyMobilePinResponseAdvisory {
            return VerifyMobilePinResponseAdvisory(parcel)
        }

        override fun newArray(size: Int): Array<VerifyMobilePinResponseAdvisory?> {
            return arrayOfNulls(size)
        }
    }
}
