/*
 * Holds one account record as Gson fills it from the JSON keys named in the SerializedName
 * annotations, with every field a nullable String, balances included. It implements Parcelable so
 * an instance can travel in a Bundle or Intent: writeToParcel flattens the fields, the Parcel
 * constructor reads them back, and CREATOR links the two for Android and for
 * ListAccountHolderModel's typed list.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListAccountDataModel(
    @SerializedName("AccountNumber")
    var accountNumber: String?,
    @SerializedName("AccountName")
    var accountName: String?,
    @SerializedName("StatusCode")
    var statusCode: String?,
    @SerializedName("ProductCode")
    var productCode: String?,
    @SerializedName("SchemeClientNumber")
    var schemeClientNumber: String?,
    @SerializedName("LedgerBalance")
    var ledgerBalance: String?,
    @SerializedName("AvailableBalance")
    var availableBalance: String?,
    @SerializedName("UnclearedChargeBalance")
    var unclearedChargeBalance: String?,
    @SerializedName("NoticePledgedBalance")
    var noticePledgedBalance: String?,
    @SerializedName("ReservedBalance")
    var reservedBalance: String?,
    @SerializedName("AccountManagerUserName")
    var accountManagerUserName: String?,
    @SerializedName("AccountManagerEmail")
    var accountManagerEmail: String?,
    @SerializedName("AccountManagerWorkDialCode")
    var accountManagerWorkDialCode: String?,
    @SerializedName("AccountManagerWorkTelephone")
    var accountManagerWorkTelephone: String?,
    @SerializedName("CreditLimit")
    var creditLimit: String?,
    @SerializedName("DormantIndicator")
    var dormantIndicator: String?,
    @SerializedName("DormantDate")
    var dormantDate: String?,
    @SerializedName("ExtendedAccountNumber")
    var extendedAccountNumber: String?,
    @SerializedName("CurrencyCode")
    var currencyCode: String?,
    @SerializedName("PocketAvailableBalance")
    var pocketAvailableBalance: String?,
    @SerializedName("PocketBalance")
    var pocketBalance: String?
) : Parcelable {
    // Reads the 21 strings by position, so this order must match writeToParcel exactly; adding,
    // removing or reordering a field in one place only shifts every later value into the wrong
    // property. A null that was written is read back as null.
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
    )

    // Writes every field in declaration order, nulls included; flags go unused because all fields
    // are plain strings.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountNumber)
        parcel.writeString(accountName)
        parcel.writeString(statusCode)
        parcel.writeString(productCode)
        parcel.writeString(schemeClientNumber)
        parcel.writeString(ledgerBalance)
        parcel.writeString(availableBalance)
        parcel.writeString(unclearedChargeBalance)
        parcel.writeString(noticePledgedBalance)
        parcel.writeString(reservedBalance)
        parcel.writeString(accountManagerUserName)
        parcel.writeString(accountManagerEmail)
        parcel.writeString(accountManagerWorkDialCode)
        parcel.writeString(accountManagerWorkTelephone)
        parcel.writeString(creditLimit)
        parcel.writeString(dormantIndicator)
        parcel.writeString(dormantDate)
        parcel.writeString(extendedAccountNumber)
        parcel.writeString(currencyCode)
        parcel.writeString(pocketAvailableBalance)
        parcel.writeString(pocketBalance)
    }

    // Zero means the parcelled data holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so Android's Parcelable machinery finds it as a static field;
    // ListAccountHolderModel passes this object to createTypedArrayList to rebuild each list
    // element.
    companion object CREATOR : Parcelable.Creator<ListAccountDataModel> {
        override fun createFromParcel(parcel: Parcel): ListAccountDataModel {
            return ListAccountDataModel(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, ready for unparcelled
         * elements.
         */
        override fun newArray(size: Int): Array<ListAccountDataModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Joins name and number with two spaces, so "Savings" and "1234" give "Savings  1234"; a
        // null field shows as the text null.
        return "$accountName  $accountNumber"
    }
}
