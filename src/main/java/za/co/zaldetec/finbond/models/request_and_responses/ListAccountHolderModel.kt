/*
 * Wraps the Account array of a JSON response as a mutable list of ListAccountDataModel and makes
 * it Parcelable by handing each element to that class's CREATOR.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListAccountHolderModel(
    @SerializedName("Account")
    var account: MutableList<ListAccountDataModel>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ListAccountDataModel)
    ) {
    }

    /**
     * writeTypedList writes a null list as a marker that createTypedArrayList reads back as null,
     * so a missing Account array stays null after the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(account)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListAccountHolderModel> {
        override fun createFromParcel(parcel: Parcel): ListAccountHolderModel {
            return ListAccountHolderModel(parcel)
        }

        override fun newArray(size: Int): Array<ListAccountHolderModel?> {
            return arrayOfNulls(size)
        }
    }
}
