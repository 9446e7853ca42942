package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddClientBeneficiaryPaymentBatchPayment(
    @SerializedName("BeneficiaryNumber")
    var BeneficiaryNumber: String?,
    @SerializedName("PayFromAccountNumber")
    var PayFromAccountNumber: String?,
    @SerializedName("BeneficiaryReference")
    var BeneficiaryReference: String?,
    @SerializedName("OwnStatementReference")
    var OwnStatementReference: String?,
    @SerializedName("Amount")
    var Amount: Double?,
) : Parcelable {
    /**
     * Read order must match writeToParcel. readDouble never yields null, so Amount is always
     * non-null after unparcelling.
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
        parcel.writeString(BeneficiaryNumber)
        parcel.writeString(PayFromAccountNumber)
        parcel.writeString(BeneficiaryReference)
        parcel.writeString(OwnStatementReference)
        // A null Amount is written as 0.0 and comes back as 0.0, so null and zero can't be told
        // apart after a round trip.
        parcel.writeDouble(Amount ?: 0.0)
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
