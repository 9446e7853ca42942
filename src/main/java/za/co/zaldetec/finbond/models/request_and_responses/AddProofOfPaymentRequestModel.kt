package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Proof of Payment Details Model Class
 */
data class AddProofOfPaymentRequestModel(
    @SerializedName("Required")
    var Required: String?,

    @SerializedName("Method")
    var Method: String?,

    @SerializedName("Email")
    var Email: String?,

    @SerializedName("Cell")
    var Cell: String?,

    @SerializedName("Fax")
    var Fax: String?,

    @SerializedName("FaxCode")
    var FaxCode: String?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. Reordering either side shifts
     * every value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order here is the parcel layout. Null strings round-trip as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Required)
        dest.writeString(Method)
        dest.writeString(Email)
        dest.writeString(Cell)
        dest.writeString(Fax)
        dest.writeString(FaxCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static field CREATOR, so the companion must keep this name.
     */
    companion object CREATOR : Parcelable.Creator<AddProofOfPaymentRequestModel> {
        override fun createFromParcel(parcel: Parcel): AddProofOfPaymentRequestModel {
            return AddProofOfPaymentRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<AddProofOfPaymentRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
