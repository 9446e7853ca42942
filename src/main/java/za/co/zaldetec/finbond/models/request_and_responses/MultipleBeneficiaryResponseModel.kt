/*
 * Carries one beneficiary's payment result, filled from JSON by Gson and passed between Android
 * components as a Parcelable: a processed block, an error block and three identifier strings, all
 * nullable. The two nested objects are written first with writeParcelable, then the three strings,
 * and the Parcel constructor reads them back in that order.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import za.co.zaldetec.finbond.models.ErrorModel

data class MultipleBeneficiaryResponseModel(
    @SerializedName("Processed") val processed: MultipleBeneficiaryProcessedModel?,
    @SerializedName("Error") val error: ErrorModel?,
    @SerializedName("SessionID") val sessionID: String?,
    @SerializedName("CallID") val callID: String?,
    @SerializedName("BeneficiaryNumber") val beneficiaryNumber: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(MultipleBeneficiaryProcessedModel::class.java.classLoader),
        parcel.readParcelable(ErrorModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * This field order is the contract with the Parcel constructor, so a new field must be added
     * at the same position in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(processed, flags)
        dest.writeParcelable(error, flags)
        dest.writeString(sessionID)
        dest.writeString(callID)
        dest.writeString(beneficiaryNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultipleBeneficiaryResponseModel> {
        override fun createFromParcel(parcel: Parcel): MultipleBeneficiaryResponseModel {
            return MultipleBeneficiaryResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<MultipleBeneficiaryResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
