/*
 * Holds a pair of nullable string keys, a scheme-or-client number and a beneficiary number, under
 * Gson JSON key names. It uses the same Parcelable round trip as the data model: two writes and
 * two reads in matching order, rebuilt through CREATOR.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MultipleBeneficiaryKeyModel(
    @SerializedName("SchemeOrClientNumber")
    var schemeOrClientNumber:String?,

    @SerializedName("BeneficiaryNumber")
    var beneficiaryNumber:String?
) : Parcelable {
    /**
     * Reads schemeOrClientNumber first and beneficiaryNumber second, mirroring writeToParcel;
     * reversing either side would swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(schemeOrClientNumber)
        parcel.writeString(beneficiaryNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Labels use the JSON key names, and a null key prints as null.
     */
    override fun toString(): String {
        return "MultipleBeneficiaryKeyModel(" +
                "SchemeOrClientNumber=$schemeOrClientNumber, " +
                "BeneficiaryNumber=$beneficiaryNumber)"
    }

    companion object CREATOR : Parcelable.Creator<MultipleBeneficiaryKeyModel> {
        override fun createFromParcel(parcel: Parcel): MultipleBeneficiaryKeyModel {
            return MultipleBeneficiaryKeyModel(parcel)
        }

        override fun newArray(size: Int): Array<MultipleBeneficiaryKeyModel?> {
            return arrayOfNulls(size)
        }
    }
}
