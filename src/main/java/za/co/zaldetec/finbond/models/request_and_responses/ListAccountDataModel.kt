package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, balances and limits included, so a key missing from the JSON
 * stays null and no amount is parsed here.
 */
data class ListAccountDataModel(
    @SerializedName("AccountNumber")
    var AccountNumber: String?,
    @SerializedName("AccountName")
    var AccountName: String?,
    @SerializedName("StatusCode")
    var StatusCode: String?,
    @SerializedName("ProductCode")
    var ProductCode: String?,
    @SerializedName("SchemeClientNumber")
    var SchemeClientNumber: String?,
    @SerializedName("LedgerBalance")
    var LedgerBalance: String?,
    @SerializedName("AvailableBalance")
    var AvailableBalance: String?,
    @SerializedName("UnclearedChargeBalance")
    var UnclearedChargeBalance: String?,
    @SerializedName("NoticePledgedBalance")
    var NoticePledgedBalance: String?,
    @SerializedName("ReservedBalance")
    var ReservedBalance: String?,
    @SerializedName("AccountManagerUserName")
    var AccountManagerUserName: String?,
    @SerializedName("AccountManagerEmail")
    var AccountManagerEmail: String?,
    @SerializedName("AccountManagerWorkDialCode")
    var AccountManagerWorkDialCode: String?,
    @SerializedName("AccountManagerWorkTelephone")
    var AccountManagerWorkTelephone: String?,
    @SerializedName("CreditLimit")
    var CreditLimit: String?,
    @SerializedName("DormantIndicator")
    var DormantIndicator: String?,
    @SerializedName("DormantDate")
    var DormantDate: String?,
    @SerializedName("ExtendedAccountNumber")
    var ExtendedAccountNumber: String?,
    @SerializedName("CurrencyCode")
    var CurrencyCode: String?,
    @SerializedName("PocketAvailableBalance")
    var PocketAvailableBalance: String?,
    @SerializedName("PocketBalance")
    var PocketBalance: String?
) : Parcelable {
    // Reads the 21 strings in the exact order writeToParcel writes them. A field added, removed or
    // moved must change both places, or values land in the wrong properties.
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

    // A null property is written with a null marker and read back as null, so nulls survive the
    // round trip.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AccountNumber)
        parcel.writeString(AccountName)
        parcel.writeString(StatusCode)
        parcel.writeString(ProductCode)
        parcel.writeString(SchemeClientNumber)
        parcel.writeString(LedgerBalance)
        parcel.writeString(AvailableBalance)
        parcel.writeString(UnclearedChargeBalance)
        parcel.writeString(NoticePledgedBalance)
        parcel.writeString(ReservedBalance)
        parcel.writeString(AccountManagerUserName)
        parcel.writeString(AccountManagerEmail)
        parcel.writeString(AccountManagerWorkDialCode)
        parcel.writeString(AccountManagerWorkTelephone)
        parcel.writeString(CreditLimit)
        parcel.writeString(DormantIndicator)
        parcel.writeString(DormantDate)
        parcel.writeString(ExtendedAccountNumber)
        parcel.writeString(CurrencyCode)
        parcel.writeString(PocketAvailableBalance)
        parcel.writeString(PocketBalance)
    }

    // No file descriptors are written, so the flags are zero.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up a static field named CREATOR, and naming the companion this way provides
    // it.
    companion object CREATOR : Parcelable.Creator<ListAccountDataModel> {
        override fun createFromParcel(parcel: Parcel): ListAccountDataModel {
            return ListAccountDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ListAccountDataModel?> {
            return arrayOfNulls(size)
        }
    }

    // Gives the name, two spaces, then the number, e.g. "Savings  1234". A null part prints as
    // "null".
    override fun toString(): String {
        return "$AccountName  $AccountNumber"
    }
}
