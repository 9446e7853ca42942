package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListBankDefaultBranchModel(
    @SerializedName("BankCode")
    var BankCode: String?,
    @SerializedName("BankDescription")
    var BankDescription: String?,
    @SerializedName("DefaultBranchCode")
    var DefaultBranchCode: String?,
    @SerializedName("BankParticipatingRtcService")
    var BankParticipatingRtcService: String?
) : Parcelable {
    /**
     * Reads the four strings in the same order as writeToParcel. Any mismatch shifts values into
     * the wrong fields without an error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BankCode)
        parcel.writeString(BankDescription)
        parcel.writeString(DefaultBranchCode)
        parcel.writeString(BankParticipatingRtcService)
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
     * Overrides the data class default, which lists all four fields. Anything rendered through
     * toString shows only the description, or "-" when it is null.
     */
    override fun toString(): String {
        if (BankDescription == null) {
            return "-"
        } else {
            return BankDescription as String
        }
    }

}
