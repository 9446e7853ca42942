/*
 * Carries one beneficiary payment row as 21 nullable strings. Gson's SerializedName maps the
 * capitalised JSON keys onto the camel-case properties. The same object can pass between Android
 * components as a Parcelable: writeToParcel writes every property as a string in declaration
 * order, and the Parcel constructor, reached through CREATOR.createFromParcel, reads them back in
 * that same order. Nothing is parsed or checked, so amounts, flags and numbers stay as whatever
 * text the sender supplied, including null.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all 21 constructor properties, and because each
 * is a var, changing any one also changes the hash code.
 */
data class MultipleBeneficiaryDataModel(
    @SerializedName("PayFromAccountNumber")
    var payFromAccountNumber:String?,

    @SerializedName("BeneficiaryCode")
    var beneficiaryCode:String?,

    @SerializedName("BeneficiaryName")
    var beneficiaryName:String?,

    @SerializedName("BeneficiaryReference")
    var beneficiaryReference:String?,

    @SerializedName("OwnStatementReference")
    var ownStatementReference:String?,

    @SerializedName("BeneficiaryAccountNumber")
    var beneficiaryAccountNumber:String?,

    @SerializedName("BankBranch")
    var bankBranch:String?,

    @SerializedName("AccountType")
    var accountType:String?,

    @SerializedName("Bank")
    var bank:String?,

    @SerializedName("Amount")
    var amount:String?,

    @SerializedName("ProofOfPaymentRequired")
    var proofOfPaymentRequired:String?,

    @SerializedName("ProofOfPaymentMethod")
    var proofOfPaymentMethod:String?,

    @SerializedName("EmailAddress")
    var emailAddress:String?,

    @SerializedName("CellNumber")
    var cellNumber:String?,

    @SerializedName("FaxNumber")
    var faxNumber:String?,

    @SerializedName("FaxDialcode")
    var faxDialcode:String?,

    @SerializedName("Message")
    var message:String?,

    @SerializedName("ProofToMeRequired")
    var proofToMeRequired:String?,

    @SerializedName("ProofToMeMethod")
    var proofToMeMethod:String?,

    @SerializedName("ProofToMeAddress")
    var proofToMeAddress:String?,

    @SerializedName("CreateBeneficiary")
    var createBeneficiary:String?
) : Parcelable {
    // Reads the 21 strings by position, so the n-th readString fills the n-th constructor
    // parameter. This list must keep the exact order of writeToParcel, otherwise values land in
    // neighbouring fields; for example, one extra read before bank would put the amount into bank.
    // A null written by writeString comes back as null.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Replaces the generated data-class text so the labels show the JSON key names rather than the
    // Kotlin property names; null values print as the word null.
    override fun toString(): String {
        return "MultipleBeneficiaryDataModel(" +
                "PayFromAccountNumber=$payFromAccountNumber, " +
                "BeneficiaryCode=$beneficiaryCode, " +
                "BeneficiaryName=$beneficiaryName, " +
                "BeneficiaryReference=$beneficiaryReference, " +
                "OwnStatementReference=$ownStatementReference, " +
                "BeneficiaryAccountNumber=$beneficiaryAccountNumber, " +
                "BankBranch=$bankBranch, " +
                "AccountType=$accountType, " +
                "Bank=$bank, " +
                "Amount=$amount, " +
                "ProofOfPaymentRequired=$proofOfPaymentRequired, " +
                "ProofOfPaymentMethod=$proofOfPaymentMethod, " +
                "EmailAddress=$emailAddress, " +
                "CellNumber=$cellNumber, " +
                "FaxNumber=$faxNumber, " +
                "FaxDialcode=$faxDialcode, " +
                "Message=$message, " +
                "ProofToMeRequired=$proofToMeRequired, " +
                "ProofToMeMethod=$proofToMeMethod, " +
                "ProofToMeAddress=$proofToMeAddress, " +
                "CreateBeneficiary=$createBeneficiary)"
    }

    // Ignores flags because every value is a plain string. Adding a property means adding a write
    // here and a read at the same position in the Parcel constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payFromAccountNumber)
        parcel.writeString(beneficiaryCode)
        parcel.writeString(beneficiaryName)
        parcel.writeString(beneficiaryReference)
        parcel.writeString(ownStatementReference)
        parcel.writeString(beneficiaryAccountNumber)
        parcel.writeString(bankBranch)
        parcel.writeString(accountType)
        parcel.writeString(bank)
        parcel.writeString(amount)
        parcel.writeString(proofOfPaymentRequired)
        parcel.writeString(proofOfPaymentMethod)
        parcel.writeString(emailAddress)
        parcel.writeString(cellNumber)
        parcel.writeString(faxNumber)
        parcel.writeString(faxDialcode)
        parcel.writeString(message)
        parcel.writeString(proofToMeRequired)
        parcel.writeString(proofToMeMethod)
        parcel.writeString(proofToMeAddress)
        parcel.writeString(createBeneficiary)
    }

    // Returns zero to declare that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks for a static field named CREATOR on Parcelable classes, and naming the
    // companion object CREATOR makes Kotlin emit that field.
    companion object CREATOR : Parcelable.Creator<MultipleBeneficiaryDataModel> {
        /**
         * Delegates to the Parcel constructor, so the read order defined there is the only
         * deserialisation path.
         */
        override fun createFromParcel(parcel: Parcel): MultipleBeneficiaryDataModel {
            return MultipleBeneficiaryDataModel(parcel)
        }

        /**
         * Supplies an all-null array of the requested size for the platform to fill when it
         * unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<MultipleBeneficiaryDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
