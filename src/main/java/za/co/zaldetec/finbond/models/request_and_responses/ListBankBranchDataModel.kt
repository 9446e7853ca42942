/*
 * Wraps the list of branch entries found under the JSON key BankBranch, and parcels it by handing
 * each element to ListBankBranchModel's own writeToParcel and CREATOR.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListBankBranchDataModel(
    @SerializedName("BankBranch")
    var bankBranch: List<ListBankBranchModel>?
) : Parcelable {
    /**
     * createTypedArrayList returns null when writeTypedList was given a null list, so a missing
     * list stays null after the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ListBankBranchModel.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(bankBranch)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListBankBranchDataModel> {
        override fun createFromParcel(parcel: Parcel): ListBankBranchDataModel {
            return ListBankBranchDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ListBankBranchDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
