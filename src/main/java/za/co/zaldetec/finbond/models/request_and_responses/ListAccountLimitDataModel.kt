/*
 * Wraps the AccountLimit JSON array as a mutable list of ListAccountLimitModel and parcels it as a
 * typed list, in the same way as ListAccountHolderModel.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListAccountLimitDataModel(@SerializedName("AccountLimit") var accountLimit: MutableList<ListAccountLimitModel>?) :
    Parcelable {
    /**
     * Passes ListAccountLimitModel's companion as the creator, so that type must provide a
     * Parcelable.Creator; elements are rebuilt in the order writeTypedList wrote them.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ListAccountLimitModel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(accountLimit)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListAccountLimitDataModel> {
        override fun createFromParcel(parcel: Parcel): ListAccountLimitDataModel {
            return ListAccountLimitDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ListAccountLimitDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
