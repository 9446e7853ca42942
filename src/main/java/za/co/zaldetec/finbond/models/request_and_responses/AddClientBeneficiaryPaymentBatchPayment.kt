/*
 * Describes one payment in a beneficiary payment batch, mapped to JSON names through Gson and
 * parcelable for passing between Android components. Fields travel in a fixed order: four strings,
 * then the amount as a double.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddClientBeneficiaryPaymentBatchPayment(
    @SerializedName("BeneficiaryNumber")
    var beneficiaryNumber: String?,
    @SerializedName("PayFromAccountNumber")
    var payFromAccountNumber: String?,
    @SerializedName("BeneficiaryReference")
    var beneficiaryReference: String?,
    @SerializedName("OwnStatementReference")
    var ownStatementReference: String?,
    @SerializedName("Amount")
    var amount: Double?,
) : Parcelable {
    /**
     * readDouble never yields null, so an amount that was null comes back as 0.0 after a round
     * trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(beneficiaryNumber)
        parcel.writeString(payFromAccountNumber)
        parcel.writeString(beneficiaryReference)
        parcel.writeString(ownStatementReference)
        // writeDouble needs a non-null value, so a null amount is written as 0.0; for example, a
        // payment with amount null is unparceled with amount 0.0.
        parcel.writeDouble(amount ?: 0.0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddClientBeneficiaryPaymentBatchPayment> {
        override fun createFromParcel(parcel: Parcel): AddClientBeneficiaryPaymentBatchPayment {
            return AddClientBeneficiaryPaymentBatchPayment(parcel)
        }

        override fun newArray(size: Int): Array<AddClientBeneficiaryPaymentBatchPayment?> {
            return arrayOfNulls(size)
        }
    }
}
