/*
 * Holds one client beneficiary as Gson maps it from sixteen JSON keys, including payment details
 * and an isSelected flag, and writes it to a Parcel so it can travel inside
 * ListClientBeneficiaryDataModel's typed list. The secondary constructor and writeToParcel must
 * handle the fields in the same order. The toString override reports every field under its JSON
 * key name.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListClientBeneficiaryModel(

    @field:SerializedName("BeneficiaryNumber")
    var beneficiaryNumber: String?,

    @field:SerializedName("BeneficiaryCode")
    var beneficiaryCode: String?,

    @field:SerializedName("BeneficiaryName")
    var beneficiaryName: String?,

    @field:SerializedName("BeneficiaryStatus")
    var beneficiaryStatus: String?,

    @field:SerializedName("BeneficiaryAccountNumber")
    var beneficiaryAccountNumber: String?,

    @field:SerializedName("BankBranch")
    var bankBranch: String?,

    @field:SerializedName("AccountType")
    var accountType: String?,

    @field:SerializedName("Bank")
    var bank: String?,

    @field:SerializedName("ThirdPartyReference")
    var thirdPartyReference: String?,

    @field:SerializedName("GroupSchemeMember")
    var groupSchemeMember: String?,

    @field:SerializedName("LastPaymentDate")
    var lastPaymentDate: String?,

    @field:SerializedName("LastPaymentAmount")
    var lastPaymentAmount: String?,

    @field:SerializedName("isSelected")
    var isSelected: Boolean?,

    @field:SerializedName("Amount")
    var amount: String?,

    @field:SerializedName("BeneficiaryReference")
    var beneficiaryReference: String?,

    @field:SerializedName("OwnStatementReference")
    var ownStatementReference: String?

) : Parcelable {
    /**
     * Reads the fields by position, in exactly the order writeToParcel writes them. Adding,
     * removing or moving a field on only one side shifts every later value; for example, amount
     * would then receive beneficiaryReference's string. The thirteenth read is an Int that becomes
     * isSelected by comparing it with 1, so only 1 gives true.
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

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(beneficiaryNumber)
        dest.writeString(beneficiaryCode)
        dest.writeString(beneficiaryName)
        dest.writeString(beneficiaryStatus)
        dest.writeString(beneficiaryAccountNumber)
        dest.writeString(bankBranch)
        dest.writeString(accountType)
        dest.writeString(bank)
        dest.writeString(thirdPartyReference)
        dest.writeString(groupSchemeMember)
        dest.writeString(lastPaymentDate)
        dest.writeString(lastPaymentAmount)
        // The Boolean is stored as an Int, and both null and false are written as 0. A beneficiary
        // whose isSelected is null therefore comes back from the parcel as false, never as null.
        dest.writeInt(if (isSelected == true) 1 else 0)
        dest.writeString(amount)
        dest.writeString(beneficiaryReference)
        dest.writeString(ownStatementReference)
    }

    /**
     * ListClientBeneficiaryDataModel's createTypedArrayList uses this to rebuild each element, and
     * newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ListClientBeneficiaryModel> {
        override fun createFromParcel(parcel: Parcel): ListClientBeneficiaryModel {
            return ListClientBeneficiaryModel(parcel)
        }

        override fun newArray(size: Int): Array<ListClientBeneficiaryModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Replaces the generated data-class toString so the labels match the JSON key names, for
     * example BeneficiaryNumber rather than beneficiaryNumber. isSelected keeps its own name
     * because its key is spelled the same way.
     */
    override fun toString(): String {
        return "ListClientBeneficiaryModel(BeneficiaryNumber=$beneficiaryNumber, BeneficiaryCode=$beneficiaryCode, " +
                "BeneficiaryName=$beneficiaryName, BeneficiaryStatus=$beneficiaryStatus, " +
                "BeneficiaryAccountNumber=$beneficiaryAccountNumber, BankBranch=$bankBranch, " +
                "AccountType=$accountType, Bank=$bank, ThirdPartyReference=$thirdPartyReference, " +
                "GroupSchemeMember=$groupSchemeMember, LastPaymentDate=$lastPaymentDate, " +
                "LastPaymentAmount=$lastPaymentAmount, isSelected=$isSelected, Amount=$amount, " +
                "BeneficiaryReference=$beneficiaryReference, OwnStatementReference=$ownStatementReference)"
    }
}
