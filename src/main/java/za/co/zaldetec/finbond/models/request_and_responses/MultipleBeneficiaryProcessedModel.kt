/*
 * Holds the processed part of a multiple-beneficiary payment result, filled by Gson from the JSON
 * keys Function, Advisory, Key and Data, and passed between Android components as a Parcelable.
 * writeToParcel writes the four nested Parcelables in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order; any of them may be null.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import za.co.zaldetec.finbond.models.Function

data class MultipleBeneficiaryProcessedModel(
    @SerializedName("Function") val function: Function?,
    @SerializedName("Advisory") val advisory: MultipleBeneficiaryAdvisoryModel?,
    @SerializedName("Key") val key: MultipleBeneficiaryKeyModel?,
    @SerializedName("Data") val data: MultipleBeneficiaryDataModel?,
) : Parcelable {
    /**
     * Reads must follow the write order in writeToParcel exactly; swapping two lines would hand
     * each field the bytes of the wrong class.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(za.co.zaldetec.finbond.models.Function::class.java.classLoader),
        parcel.readParcelable(MultipleBeneficiaryAdvisoryModel::class.java.classLoader),
        parcel.readParcelable(MultipleBeneficiaryKeyModel::class.java.classLoader),
        parcel.readParcelable(MultipleBeneficiaryDataModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(function, flags)
        dest.writeParcelable(advisory, flags)
        dest.writeParcelable(key, flags)
        dest.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultipleBeneficiaryProcessedModel> {
        override fun createFromParcel(parcel: Parcel): MultipleBeneficiaryProcessedModel {
            return MultipleBeneficiaryProcessedModel(parcel)
        }

        override fun newArray(size: Int): Array<MultipleBeneficiaryProcessedModel?> {
            return arrayOfNulls(size)
        }
    }

}
