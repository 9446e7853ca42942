package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListClientBeneficiaryModel(

    @field:SerializedName("BeneficiaryNumber")
    var BeneficiaryNumber: String?,

    @field:SerializedName("BeneficiaryCode")
    var BeneficiaryCode: String?,

    @field:SerializedName("BeneficiaryName")
    var BeneficiaryName: String?,

    @field:SerializedName("BeneficiaryStatus")
    var BeneficiaryStatus: String?,

    @field:SerializedName("BeneficiaryAccountNumber")
    var BeneficiaryAccountNumber: String?,

    @field:SerializedName("BankBranch")
    var BankBranch: String?,

    @field:SerializedName("AccountType")
    var AccountType: String?,

    @field:SerializedName("Bank")
    var Bank: String?,

    @field:SerializedName("ThirdPartyReference")
    var ThirdPartyReference: String?,

    @field:SerializedName("GroupSchemeMember")
    var GroupSchemeMember: String?,

    @field:SerializedName("LastPaymentDate")
    var LastPaymentDate: String?,

    @field:SerializedName("LastPaymentAmount")
    var LastPaymentAmount: String?,

    @field:SerializedName("isSelected")
    var isSelected: Boolean?,

    @field:SerializedName("Amount")
    var Amount: String?,

    @field:SerializedName("BeneficiaryReference")
    var BeneficiaryReference: String?,

    @field:SerializedName("OwnStatementReference")
    var OwnStatementReference: String?

) : Parcelable {
    /**
     * Values are read by position, so this sequence must match writeToParcel exactly: twelve
     * strings, one int for isSelected, then three strings. A new field has to go in at the same
     * position in both places, or every later value shifts.
     */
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
        parcel.readInt()==1,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order here defines the parcel layout and must mirror the parcel constructor.
        dest.writeString(BeneficiaryNumber)
        dest.writeString(BeneficiaryCode)
        dest.writeString(BeneficiaryName)
        dest.writeString(BeneficiaryStatus)
        dest.writeString(BeneficiaryAccountNumber)
        dest.writeString(BankBranch)
        dest.writeString(AccountType)
        dest.writeString(Bank)
        dest.writeString(ThirdPartyReference)
        dest.writeString(GroupSchemeMember)
        dest.writeString(LastPaymentDate)
        dest.writeString(LastPaymentAmount)
        // Boolean? has no direct Parcel form, so it is stored as 1 or 0. Null and false both
        // become 0, so a null isSelected reads back as false, never null.
        dest.writeInt(if (isSelected == true) 1 else 0)
        dest.writeString(Amount)
        dest.writeString(BeneficiaryReference)
        dest.writeString(OwnStatementReference)
    }

    companion object CREATOR : Parcelable.Creator<ListClientBeneficiaryModel> {
        override fun createFromParcel(parcel: Parcel): ListClientBeneficiaryModel {
            return ListClientBeneficiaryModel(parcel)
        }

        override fun newArray(size: Int): Array<ListClientBeneficiaryModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "ListClientBeneficiaryModel(BeneficiaryNumber=$BeneficiaryNumber, BeneficiaryCode=$BeneficiaryCode, " +
                "BeneficiaryName=$BeneficiaryName, BeneficiaryStatus=$BeneficiaryStatus, " +
                "BeneficiaryAccountNumber=$BeneficiaryAccountNumber, BankBranch=$BankBranch, " +
                "AccountType=$AccountType, Bank=$Bank, ThirdPartyReference=$ThirdPartyReference, " +
                "GroupSchemeMember=$GroupSchemeMember, LastPaymentDate=$LastPaymentDate, " +
                "LastPaymentAmount=$LastPaymentAmount, isSelected=$isSelected, Amount=$Amount, " +
                "BeneficiaryReference=$BeneficiaryReference, OwnStatementReference=$OwnStatementReference)"
    }
}
