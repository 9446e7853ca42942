/*
 * Wraps the list of beneficiaries that Gson maps from the "Beneficiary" key and parcels it as a
 * typed list. Each element goes through ListClientBeneficiaryModel's own writeToParcel on the way
 * out and its CREATOR on the way back.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListClientBeneficiaryDataModel(

    @field:SerializedName("Beneficiary")
    var beneficiary: List<ListClientBeneficiaryModel>?
) : Parcelable {
    /**
     * Pairs with writeTypedList below: a null list is written as length -1 and comes back as null,
     * not as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ListClientBeneficiaryModel.CREATOR)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(beneficiary)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListClientBeneficiaryDataModel> {
        override fun createFromParcel(parcel: Parcel): ListClientBeneficiaryDataModel {
            return ListClientBeneficiaryDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ListClientBeneficiaryDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
