package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionHistoryModelResponse(

    @SerializedName("TransactionNumber")
    var TransactionNumber: String?,

    @SerializedName("TransactionDate")
    var TransactionDate: String?,

    @SerializedName("EffectiveDate")
    var EffectiveDate: String?,

    @SerializedName("Description")
    var Description: String?,

    @SerializedName("StatementReference")
    var StatementReference: String?,

    @SerializedName("Amount")
    var Amount: String?,

    @SerializedName("Balance")
    var Balance: String?,

    @SerializedName("Charge")
    var Charge: String?,

    @SerializedName("TransactionStatus")
    var TransactionStatus: String?,

    @SerializedName("TransactionIdentifier")
    var TransactionIdentifier: String?,

    @SerializedName("MaskedCardNumber")
    var MaskedCardNumber: String?,

    @SerializedName("Timestamp")
    var Timestamp: String?,

    @SerializedName("BeneficiaryName")
    var BeneficiaryName: String?,

    @SerializedName("BeneficiaryReference")
    var BeneficiaryReference: String?,

    @SerializedName("TransactionGroupCode")
    var TransactionGroupCode: String?

) : Parcelable {
    /**
     * Reads the fifteen strings in the exact order writeToParcel writes them. Adding, removing or
     * reordering a property means changing both lists together, or values land in the wrong
     * fields.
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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(TransactionNumber)
        dest.writeString(TransactionDate)
        dest.writeString(EffectiveDate)
        dest.writeString(Description)
        dest.writeString(StatementReference)
        dest.writeString(Amount)
        dest.writeString(Balance)
        dest.writeString(Charge)
        dest.writeString(TransactionStatus)
        dest.writeString(TransactionIdentifier)
        dest.writeString(MaskedCardNumber)
        dest.writeString(Timestamp)
        dest.writeString(BeneficiaryName)
        dest.writeString(BeneficiaryReference)
        dest.writeString(TransactionGroupCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR because Android finds the creator through that static
     * field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<TransactionHistoryModelResponse> {
        override fun createFromParcel(parcel: Parcel): TransactionHistoryModelResponse {
            return TransactionHistoryModelResponse(parcel)
        }

        override fun newArray(size: Int): Array<TransactionHistoryModelResponse?> {
            return arrayOfNulls(size)
        }
    }
}
