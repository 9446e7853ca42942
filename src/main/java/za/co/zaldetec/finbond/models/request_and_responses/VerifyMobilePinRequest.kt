/*
 * Holds the device-verification fields plus the mobile pin. Gson serialises them to JSON under the
 * SerializedName keys, and the object passes between Android components as a Parcelable. Each
 * field is written as a string, and the Parcel constructor reads them back in the same five-step
 * order.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyMobilePinRequest (

    @SerializedName("Device")
    var device: String?,

    @SerializedName("ClientNumber")
    var clientNumber: String?,

    @SerializedName("IdentityNumber")
    var identityNumber: String?,

    @SerializedName("CellNumber")
    var cellNumber: String?,

    @SerializedName("MobilePin")
    var mobilePin: String?

) : Parcelable {
    /**
     * Order must mirror writeToParcel: device, clientNumber, identityNumber, cellNumber,
     * mobilePin. A null string written there reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(device)
        dest.writeString(clientNumber)
        dest.writeString(identityNumber)
        dest.writeString(cellNumber)
        dest.writeString(mobilePin)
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
