/*
 * Holds one transaction row whose JSON keys are named by @SerializedName, with every field a
 * nullable String, so a key missing from the JSON leaves its field null. Amounts, balances,
 * charges and dates stay as text, and nothing here parses or checks them. The class also
 * implements Parcelable so a row can travel inside a Parcel. writeToParcel writes the fifteen
 * strings in a fixed order, and the Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in that same order.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionHistoryModelResponse(

    @SerializedName("TransactionNumber")
    var transactionNumber: String?,

    @SerializedName("TransactionDate")
    var transactionDate: String?,

    @SerializedName("EffectiveDate")
    var effectiveDate: String?,

    @SerializedName("Description")
    var description: String?,

    @SerializedName("StatementReference")
    var statementReference: String?,

    @SerializedName("Amount")
    var amount: String?,

    @SerializedName("Balance")
    var balance: String?,

    @SerializedName("Charge")
    var charge: String?,

    @SerializedName("TransactionStatus")
    var transactionStatus: String?,

    @SerializedName("TransactionIdentifier")
    var transactionIdentifier: String?,

    @SerializedName("MaskedCardNumber")
    var maskedCardNumber: String?,

    @SerializedName("Timestamp")
    var timestamp: String?,

    @SerializedName("BeneficiaryName")
    var beneficiaryName: String?,

    @SerializedName("BeneficiaryReference")
    var beneficiaryReference: String?,

    @SerializedName("TransactionGroupCode")
    var transactionGroupCode: String?

) : Parcelable {
    /**
     * Reads are positional, so this sequence must mirror writeToParcel exactly. Adding or
     * reordering a field in only one of the two shifts every later value into the wrong property.
     * A null written by writeString comes back as null from readString, so empty fields survive
     * the round trip.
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /** A row with no values, e.g. the one that says no transactions were found. */
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Writes the fields in constructor-parameter order, which the Parcel constructor depends on.
     * flags is not used because every value is a plain String.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionNumber)
        dest.writeString(transactionDate)
        dest.writeString(effectiveDate)
        dest.writeString(description)
        dest.writeString(statementReference)
        dest.writeString(amount)
        dest.writeString(balance)
        dest.writeString(charge)
        dest.writeString(transactionStatus)
        dest.writeString(transactionIdentifier)
        dest.writeString(maskedCardNumber)
        dest.writeString(timestamp)
        dest.writeString(beneficiaryName)
        dest.writeString(beneficiaryReference)
        dest.writeString(transactionGroupCode)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TransactionHistoryModelResponse> {
        override fun createFromParcel(parcel: Parcel): TransactionHistoryModelResponse {
            return TransactionHistoryModelResponse(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, for Parcel to fill when it reads typed
         * arrays.
         */
        override fun newArray(size: Int): Array<TransactionHistoryModelResponse?> {
            return arrayOfNulls(size)
        }
    }
}
