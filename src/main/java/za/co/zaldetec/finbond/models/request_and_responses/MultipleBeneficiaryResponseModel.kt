package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import za.co.zaldetec.finbond.models.ErrorModel

/**
 * SerializedName keys must match the JSON names exactly. Gson leaves absent keys null, so every
 * field is nullable.
 */
data class MultipleBeneficiaryResponseModel(
    @SerializedName("Processed") val Processed: MultipleBeneficiaryProcessedModel?,
    @SerializedName("Error") val Error: ErrorModel?,
    @SerializedName("SessionID") val SessionID: String?,
    @SerializedName("CallID") val CallID: String?,
    @SerializedName("BeneficiaryNumber") val BeneficiaryNumber: String?
) : Parcelable {
    /**
     * Two parcelables then three strings, in writeToParcel's order. If the order drifts, the three
     * strings still read without error but land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(MultipleBeneficiaryProcessedModel::class.java.classLoader),
        parcel.readParcelable(ErrorModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(Processed, flags)
        dest.writeParcelable(Error, flags)
        dest.writeString(SessionID)
        dest.writeString(CallID)
        dest.writeString(BeneficiaryNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultipleBeneficiaryResponseModel> {
        override fun createFromParcel(parcel: Parcel): MultipleBeneficiaryResponseModel {
            return MultipleBeneficiaryResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<MultipleBeneficiaryResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
