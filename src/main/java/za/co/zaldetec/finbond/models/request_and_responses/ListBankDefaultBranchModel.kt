/*
 * Describes one bank by its code, description, default branch code and BankParticipatingRtcService
 * value, all nullable and mapped to JSON by Gson. It parcels the four strings in a fixed order and
 * overrides toString so that the bank shows by its description alone.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListBankDefaultBranchModel(
    @SerializedName("BankCode")
    var bankCode: String?,
    @SerializedName("BankDescription")
    var bankDescription: String?,
    @SerializedName("DefaultBranchCode")
    var defaultBranchCode: String?,
    @SerializedName("BankParticipatingRtcService")
    var bankParticipatingRtcService: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankCode)
        parcel.writeString(bankDescription)
        parcel.writeString(defaultBranchCode)
        parcel.writeString(bankParticipatingRtcService)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListBankDefaultBranchModel> {
        override fun createFromParcel(parcel: Parcel): ListBankDefaultBranchModel {
            return ListBankDefaultBranchModel(parcel)
        }

        override fun newArray(size: Int): Array<ListBankDefaultBranchModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Replaces the data class's generated toString, which would list every field. A null
     * description gives a single dash instead of the text null.
     */
    override fun toString(): String {
        if (bankDescription == null) {
            return "-"
        } else {
            return bankDescription as String
        }
    }

}
