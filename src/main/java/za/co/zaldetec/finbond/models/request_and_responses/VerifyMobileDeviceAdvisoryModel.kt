/*
 * Carries four read-only, nullable strings taken from the JSON keys named by @SerializedName, and
 * lets them travel in a Parcel. writeToParcel and the Parcel constructor handle the values in the
 * same order, callResult through authenticationDevice. CREATOR rebuilds an instance from that
 * stream. SneakPeakBalanceAllowed is kept as a String, not a Boolean, so callers must interpret
 * its text.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyMobileDeviceAdvisoryModel(

    @SerializedName("CallResult")
    val callResult: String?,

    @SerializedName("ClientNumber")
    val clientNumber: String?,

    @SerializedName("SneakPeakBalanceAllowed")
    val sneakPeakBalanceAllowed: String?,

    @SerializedName("AuthenticationDevice")
    val authenticationDevice: String?

) : Parcelable {
    /**
     * The order of these reads must match writeToParcel line for line.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(callResult)
        dest.writeString(clientNumber)
        dest.writeString(sneakPeakBalanceAllowed)
        dest.writeString(authenticationDevice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyMobileDeviceAdvisoryModel> {
        override fun createFromParcel(parcel: Parcel): VerifyMobileDeviceAdvisoryModel {
            return VerifyMobileDeviceAdvisoryModel(parcel)
        }

        override fun newArray(size: Int): Array<VerifyMobileDeviceAdvisoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
