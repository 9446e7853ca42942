/*
 * Holds a payment status, the original payment type and number, the number of authorisers and the
 * created beneficiary number, all as nullable strings mapped by Gson from PascalCase JSON keys.
 * writeToParcel writes the five values in declaration order, and the Parcel constructor reads them
 * back in that same order, so the two must change together.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MultipleBeneficiaryAdvisoryModel (

    @SerializedName("PaymentStatus")
    var paymentStatus: String?,

    @SerializedName("OriginalPaymentType")
    var originalPaymentType: String?,

    @SerializedName("OriginalPaymentNumber")
    var originalPaymentNumber: String?,

    @SerializedName("NumberOfAuthorisers")
    var numberOfAuthorisers: String?,

    @SerializedName("BeneficiaryNumberCreated")
    var beneficiaryNumberCreated: String?


):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The order here must match the five readString calls in the Parcel constructor; swapping two
     * lines would silently swap those field values on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentStatus)
        parcel.writeString(originalPaymentType)
        parcel.writeString(originalPaymentNumber)
        parcel.writeString(numberOfAuthorisers)
        parcel.writeString(beneficiaryNumberCreated)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultipleBeneficiaryAdvisoryModel> {
        override fun createFromParcel(parcel: Parcel): MultipleBeneficiaryAdvisoryModel {
            return MultipleBeneficiaryAdvisoryModel(parcel)
        }

        override fun newArray(size: Int): Array<MultipleBeneficiaryAdvisoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
