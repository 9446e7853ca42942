/*
 * Carries the four identifying strings sent to verify a mobile device. Gson maps each string to
 * the JSON key given in SerializedName, and the object is flattened into a Parcel as four strings.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: device,
 * client number, identity number, cell number.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyMobileDeviceRequest (

    @SerializedName("Device")
    var device: String?,

    @SerializedName("ClientNumber")
    var clientNumber: String?,

    @SerializedName("IdentityNumber")
    var identityNumber: String?,

    @SerializedName("CellNumber")
    var cellNumber: String?

) : Parcelable {

    /**
     * Reads the strings back in writing order. Swapping any two here or in writeToParcel would
     * silently swap those field values.
     */
    constructor(parcel: Parcel) : this(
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
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyMobileDeviceRequest> {
        override fun createFromParcel(parcel: Parcel): VerifyMobileDeviceRequest {
            return VerifyMobileDeviceRequest(parcel)
        }

        override fun newArray(size: Int): Array<VerifyMobileDeviceRequest?> {
            return arrayOfNulls(size)
        }
    }
}
