/*
 * Wraps the list of account transactions that Gson maps from the AccountTransactionList key, and
 * makes it parcelable by handing each item to TransactionHistoryModelResponse's own CREATOR.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransactionHistoryModelListResponse (
    @SerializedName("AccountTransactionList")
    var accountTransactionList : List<TransactionHistoryModelResponse>?
) : Parcelable {

    /**
     * createTypedArrayList builds each element with TransactionHistoryModelResponse.CREATOR and
     * pairs with writeTypedList below; a list written as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(TransactionHistoryModelResponse.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(accountTransactionList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionHistoryModelListResponse> {
        override fun createFromParcel(parcel: Parcel): TransactionHistoryModelListResponse {
            return TransactionHistoryModelListResponse(parcel)
        }

        override fun newArray(size: Int): Array<TransactionHistoryModelListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
