/*
 * Maps the advisory part of a pin-verification response, which Gson fills from the JSON keys named
 * in SerializedName, and lets it travel between Android components as a Parcelable. Seven strings,
 * then the pin try count as an int, then one more string are written to the Parcel. The Parcel
 * constructor reads them back in that exact order.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyMobilePinResponseAdvisory (

    @SerializedName("ClientName")
    var clientName: String?,

    @SerializedName("PreferredName")
    var preferredName: String?,

    @SerializedName("PinChangeRequired")
    var pinChangeRequired: String?,

    @SerializedName("LastInternetActivity")
    var lastInternetActivity: String?,

    @SerializedName("LastUSSDActivity")
    var lastUSSDActivity: String?,

    @SerializedName("LastMobileActivity")
    var lastMobileActivity: String?,

    @SerializedName("ApplicationIdentifier")
    var applicationIdentifier: String?,

    @SerializedName("PinTries")
    var pinTries: Int?,

    @SerializedName("PinTriesExceeded")
    var pinTriesExceeded: String?

) : Parcelable {
    /**
     * The eighth value is read with readInt, so pinTries is never null after unparcelling.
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
        dest.writeString(clientName)
        dest.writeString(preferredName)
        dest.writeString(pinChangeRequired)
        dest.writeString(lastInternetActivity)
        dest.writeString(lastUSSDActivity)
        dest.writeString(lastMobileActivity)
        dest.writeString(applicationIdentifier)
        // Parcel ints cannot be null, so a missing count is written as 0. For example, a null
        // pinTries goes out as 0 and comes back as 0, not null.
        dest.writeInt(pinTries ?: 0)
        dest.writeString(pinTriesExceeded)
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
