/*
 * Carries proof-of-payment contact details, mapped by Gson to the capitalised JSON keys in the
 * annotations, and lets them pass between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must stay in step: the six strings are written and read in one
 * fixed order, so reordering either side shifts every value into the wrong property.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Proof of Payment Details Model Class
 */
data class AddProofOfPaymentRequestModel(
    @SerializedName("Required")
    var required: String?,

    @SerializedName("Method")
    var method: String?,

    @SerializedName("Email")
    var email: String?,

    @SerializedName("Cell")
    var cell: String?,

    @SerializedName("Fax")
    var fax: String?,

    @SerializedName("FaxCode")
    var faxCode: String?
) : Parcelable {
    /**
     * Rebuilds the object in the same order that writeToParcel uses, so each string lands in its
     * own property; a null string written there comes back as null.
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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(required)
        dest.writeString(method)
        dest.writeString(email)
        dest.writeString(cell)
        dest.writeString(fax)
        dest.writeString(faxCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddProofOfPaymentRequestModel> {
        override fun createFromParcel(parcel: Parcel): AddProofOfPaymentRequestModel {
            return AddProofOfPaymentRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<AddProofOfPaymentRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
