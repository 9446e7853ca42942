/*
 * Holds one branch's code and description as Gson reads them from JSON, and is the element type
 * that ListBankBranchDataModel parcels through this class's CREATOR.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListBankBranchModel(
    @SerializedName("BranchCode")
    var branchCode: String?,
    @SerializedName("BranchDescription")
    var branchDescription: String?
) : Parcelable {
    /**
     * Must read in writeToParcel's order, code first and then description. Swapping either side
     * would silently exchange the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(branchCode)
        parcel.writeString(branchDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListBankBranchModel> {
        override fun createFromParcel(parcel: Parcel): ListBankBranchModel {
            return ListBankBranchModel(parcel)
        }

        override fun newArray(size: Int): Array<ListBankBranchModel?> {
            return arrayOfNulls(size)
        }
    }
}
