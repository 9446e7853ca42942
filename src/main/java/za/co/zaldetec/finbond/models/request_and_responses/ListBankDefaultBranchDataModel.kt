/*
 * Wraps the bank list found under the JSON key Bank, where each entry is a
 * ListBankDefaultBranchModel, and parcels it as a typed list through that element's CREATOR.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListBankDefaultBranchDataModel(
    @SerializedName("Bank")
    var bank: List<ListBankDefaultBranchModel>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ListBankDefaultBranchModel.CREATOR)
    ) {
    }

    /**
     * writeTypedList writes the list size, or a null marker, before the elements.
     * createTypedArrayList in the constructor reads them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(bank)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListBankDefaultBranchDataModel> {
        override fun createFromParcel(parcel: Parcel): ListBankDefaultBranchDataModel {
            return ListBankDefaultBranchDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ListBankDefaultBranchDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
