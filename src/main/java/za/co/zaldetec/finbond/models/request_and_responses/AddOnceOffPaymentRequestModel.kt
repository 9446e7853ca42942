package za.co.zaldetec.finbond.models.request_and_responses

import compat.BundleUtils
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import za.co.zaldetec.finbond.models.SessionModel

data class AddOnceOffPaymentRequestModel(
    @SerializedName("Session")
    var Session : SessionModel?,

    @SerializedName("PayFromAccountNumber")
    var PayFromAccountNumber : String?,

    @SerializedName("BeneficiaryName")
    var BeneficiaryName : String?,

    @SerializedName("BeneficiaryAccountNumber")
    var BeneficiaryAccountNumber : String?,

    @SerializedName("BankBranch")
    var BankBranch : String?,

    @SerializedName("AccountType")
    var AccountType : String?,

    @SerializedName("Bank")
    var Bank : String?,

    @SerializedName("Amount")
    var Amount : Double?,

    @SerializedName("BeneficiaryReference")
    var BeneficiaryReference : String?,

    @SerializedName("OwnStatementReference")
    var OwnStatementReference : String?,

    @SerializedName("isAcknowledgeDuplicate")
    var isAcknowledgeDuplicate : Boolean?,

    @SerializedName("ProofOfPayment")
    var ProofOfPayment : AddProofOfPaymentRequestModel?
) : Parcelable {
    /**
     * Field order must match writeToParcel one for one. ProofOfPayment is last on both sides, and
     * each nested model is read with its own CREATOR's class loader.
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
        (if (Build.VERSION.SDK_INT > 33) BundleUtils.readProofOfPaymentParcelable(parcel, AddProofOfPaymentRequestModel.CREATOR::class.java.classLoader) as Parcelable?
        else parcel.readParcelable<Parcelable>(AddProofOfPaymentRequestModel.CREATOR::class.java.classLoader)) as AddProofOfPaymentRequestModel?
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(Session, flags)
        dest.writeString(PayFromAccountNumber)
        dest.writeString(BeneficiaryName)
        dest.writeString(BeneficiaryAccountNumber)
        dest.writeString(BankBranch)
        dest.writeString(AccountType)
        dest.writeString(Bank)
        // A null Amount is written as 0.0, so it reads back as 0.0, not null. A caller cannot tell
        // a missing amount from zero after unparcelling.
        dest.writeDouble(Amount ?: 0.0)
        dest.writeString(BeneficiaryReference)
        dest.writeString(OwnStatementReference)
        // Kept as a nullable string so an unset flag stays null. "true" and "false" round-trip
        // through toBoolean.
        dest.writeString(isAcknowledgeDuplicate?.toString())
        // Must stay the final write, because the constructor reads ProofOfPayment after
        // isAcknowledgeDuplicate. A null value is accepted here.
        dest.writeParcelable(ProofOfPayment, flags)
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
