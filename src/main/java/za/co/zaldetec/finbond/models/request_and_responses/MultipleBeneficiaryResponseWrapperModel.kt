/*
 * Wraps the paymentResults list returned for a multiple-beneficiary request, so that Gson can fill
 * it and Android can parcel the whole list at once.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MultipleBeneficiaryResponseWrapperModel(
    @SerializedName("paymentResults") val paymentResults: List<MultipleBeneficiaryResponseModel>?
) : Parcelable {
    /**
     * The companion of MultipleBeneficiaryResponseModel serves as the Creator for each element,
     * and a list written as null comes back as null rather than empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(MultipleBeneficiaryResponseModel)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(paymentResults)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultipleBeneficiaryResponseWrapperModel> {
        override fun createFromParcel(parcel: Parcel): MultipleBeneficiaryResponseWrapperModel {
            return MultipleBeneficiaryResponseWrapperModel(parcel)
        }

        override fun newArray(size: Int): Array<MultipleBeneficiaryResponseWrapperModel?> {
            return arrayOfNulls(size)
        }
    }
}
