/*
 * Carries a once-off payment request: the paying account, the recipient's name and bank details,
 * the amount, both references, a duplicate acknowledgement and an optional proof of payment. Gson
 * uses the SerializedName keys for the JSON body, and Parcelable lets the object travel between
 * Android components. Reading from a Parcel relies on the constructor taking values in the same
 * order that writeToParcel writes them, twelve in all, ending with the proof of payment.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import compat.BundleUtils
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import za.co.zaldetec.finbond.models.SessionModel

data class AddOnceOffPaymentRequestModel(
    @SerializedName("Session")
    var session : SessionModel?,

    @SerializedName("PayFromAccountNumber")
    var payFromAccountNumber : String?,

    @SerializedName("BeneficiaryName")
    var beneficiaryName : String?,

    @SerializedName("BeneficiaryAccountNumber")
    var beneficiaryAccountNumber : String?,

    @SerializedName("BankBranch")
    var bankBranch : String?,

    @SerializedName("AccountType")
    var accountType : String?,

    @SerializedName("Bank")
    var bank : String?,

    @SerializedName("Amount")
    var amount : Double?,

    @SerializedName("BeneficiaryReference")
    var beneficiaryReference : String?,

    @SerializedName("OwnStatementReference")
    var ownStatementReference : String?,

    @SerializedName("isAcknowledgeDuplicate")
    var isAcknowledgeDuplicate : Boolean?,

    @SerializedName("ProofOfPayment")
    var proofOfPayment : AddProofOfPaymentRequestModel?
) : Parcelable {
    /**
     * The session uses plain readParcelable on every API level. The proof of payment takes the
     * BundleUtils path above API 33 and is cast to AddProofOfPaymentRequestModel?. Adding or
     * reordering a field means changing this list and writeToParcel together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SessionModel.CREATOR::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.toBoolean(),
        (if (Build.VERSION.SDK_INT > 33) BundleUtils.readParcelable(parcel, AddProofOfPaymentRequestModel.CREATOR::class.java.classLoader) as Parcelable?
        else parcel.readParcelable<Parcelable>(AddProofOfPaymentRequestModel.CREATOR::class.java.classLoader)) as AddProofOfPaymentRequestModel?
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(session, flags)
        dest.writeString(payFromAccountNumber)
        dest.writeString(beneficiaryName)
        dest.writeString(beneficiaryAccountNumber)
        dest.writeString(bankBranch)
        dest.writeString(accountType)
        dest.writeString(bank)
        // A null amount becomes 0.0 in the parcel. The Boolean is written as its text or as null,
        // so the reader can tell null apart from false.
        dest.writeDouble(amount ?: 0.0)
        dest.writeString(beneficiaryReference)
        dest.writeString(ownStatementReference)
        dest.writeString(isAcknowledgeDuplicate?.toString())
        dest.writeParcelable(proofOfPayment, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddOnceOffPaymentRequestModel> {
        override fun createFromParcel(parcel: Parcel): AddOnceOffPaymentRequestModel {
            return AddOnceOffPaymentRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<AddOnceOffPaymentRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
