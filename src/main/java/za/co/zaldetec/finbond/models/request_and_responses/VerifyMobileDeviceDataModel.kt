/*
 * Holds a client number, identity number and cell number as mutable, nullable strings, mapped to
 * JSON keys by @SerializedName, and makes them Parcelable. writeToParcel writes the three values
 * in declaration order. The Parcel constructor, called through CREATOR, reads them back in that
 * same order, so the two must always be changed together.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyMobileDeviceDataModel(
    @SerializedName("ClientNumber")
    var clientNumber: String?,

    @SerializedName("IdentityNumber")
    var identityNumber: String?,

    @SerializedName("CellNumber")
    var cellNumber: String?

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientNumber)
        dest.writeString(identityNumber)
        dest.writeString(cellNumber)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyMobileDeviceDataModel> {
        override fun createFromParcel(parcel: Parcel): VerifyMobileDeviceDataModel {
            return VerifyMobileDeviceDataModel(parcel)
        }

        override fun newArray(size: Int): Array<VerifyMobileDeviceDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
