package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson maps each property by its SerializedName key, so a property can be renamed freely but
 * changing a key changes the JSON field. Every field is a nullable String, Amount included,
 * because Parcel.readString may return null and nothing here parses values.
 */
data class MultipleBeneficiaryDataModel(
    @SerializedName("PayFromAccountNumber")
    var PayFromAccountNumber:String?,

    @SerializedName("BeneficiaryCode")
    var BeneficiaryCode:String?,

    @SerializedName("BeneficiaryName")
    var BeneficiaryName:String?,

    @SerializedName("BeneficiaryReference")
    var BeneficiaryReference:String?,

    @SerializedName("OwnStatementReference")
    var OwnStatementReference:String?,

    @SerializedName("BeneficiaryAccountNumber")
    var BeneficiaryAccountNumber:String?,

    @SerializedName("BankBranch")
    var BankBranch:String?,

    @SerializedName("AccountType")
    var AccountType:String?,

    @SerializedName("Bank")
    var Bank:String?,

    @SerializedName("Amount")
    var Amount:String?,

    @SerializedName("ProofOfPaymentRequired")
    var ProofOfPaymentRequired:String?,

    @SerializedName("ProofOfPaymentMethod")
    var ProofOfPaymentMethod:String?,

    @SerializedName("EmailAddress")
    var EmailAddress:String?,

    @SerializedName("CellNumber")
    var CellNumber:String?,

    @SerializedName("FaxNumber")
    var FaxNumber:String?,

    @SerializedName("FaxDialcode")
    var FaxDialcode:String?,

    @SerializedName("Message")
    var Message:String?,

    @SerializedName("ProofToMeRequired")
    var ProofToMeRequired:String?,

    @SerializedName("ProofToMeMethod")
    var ProofToMeMethod:String?,

    @SerializedName("ProofToMeAddress")
    var ProofToMeAddress:String?,

    @SerializedName("CreateBeneficiary")
    var CreateBeneficiary:String?
) : Parcelable {
    // Reads the 21 strings by position in exactly the order writeToParcel writes them. Adding,
    // removing or reordering a field means changing both lists together, or values land in the
    // wrong properties.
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

    override fun toString(): String {
        return "MultipleBeneficiaryDataModel(" +
                "PayFromAccountNumber=$PayFromAccountNumber, " +
                "BeneficiaryCode=$BeneficiaryCode, " +
                "BeneficiaryName=$BeneficiaryName, " +
                "BeneficiaryReference=$BeneficiaryReference, " +
                "OwnStatementReference=$OwnStatementReference, " +
                "BeneficiaryAccountNumber=$BeneficiaryAccountNumber, " +
                "BankBranch=$BankBranch, " +
                "AccountType=$AccountType, " +
                "Bank=$Bank, " +
                "Amount=$Amount, " +
                "ProofOfPaymentRequired=$ProofOfPaymentRequired, " +
                "ProofOfPaymentMethod=$ProofOfPaymentMethod, " +
                "EmailAddress=$EmailAddress, " +
                "CellNumber=$CellNumber, " +
                "FaxNumber=$FaxNumber, " +
                "FaxDialcode=$FaxDialcode, " +
                "Message=$Message, " +
                "ProofToMeRequired=$ProofToMeRequired, " +
                "ProofToMeMethod=$ProofToMeMethod, " +
                "ProofToMeAddress=$ProofToMeAddress, " +
                "CreateBeneficiary=$CreateBeneficiary)"
    }

    // This write order is the contract with the Parcel constructor, from PayFromAccountNumber
    // first to CreateBeneficiary last. A null field is written as null and read back as null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PayFromAccountNumber)
        parcel.writeString(BeneficiaryCode)
        parcel.writeString(BeneficiaryName)
        parcel.writeString(BeneficiaryReference)
        parcel.writeString(OwnStatementReference)
        parcel.writeString(BeneficiaryAccountNumber)
        parcel.writeString(BankBranch)
        parcel.writeString(AccountType)
        parcel.writeString(Bank)
        parcel.writeString(Amount)
        parcel.writeString(ProofOfPaymentRequired)
        parcel.writeString(ProofOfPaymentMethod)
        parcel.writeString(EmailAddress)
        parcel.writeString(CellNumber)
        parcel.writeString(FaxNumber)
        parcel.writeString(FaxDialcode)
        parcel.writeString(Message)
        parcel.writeString(ProofToMeRequired)
        parcel.writeString(ProofToMeMethod)
        parcel.writeString(ProofToMeAddress)
        parcel.writeString(CreateBeneficiary)
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR so Android can find the creator by that name when rebuilding
    // the model from a Parcel.
    companion object CREATOR : Parcelable.Creator<MultipleBeneficiaryDataModel> {
        override fun createFromParcel(parcel: Parcel): MultipleBeneficiaryDataModel {
            return MultipleBeneficiaryDataModel(parcel)
        }

        /**
         * Every slot starts as null and is filled by the caller.
         */
        override fun newArray(size: Int): Array<MultipleBeneficiaryDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
