package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MultipleBeneficiaryAdvisoryModel (

    @SerializedName("PaymentStatus")
    var PaymentStatus: String?,

    @SerializedName("OriginalPaymentType")
    var OriginalPaymentType: String?,

    @SerializedName("OriginalPaymentNumber")
    var OriginalPaymentNumber: String?,

    @SerializedName("NumberOfAuthorisers")
    var NumberOfAuthorisers: String?,

    @SerializedName("BeneficiaryNumberCreated")
    var BeneficiaryNumberCreated: String?


):Parcelable{
    /**
     * Reads the five strings in exactly the order writeToParcel writes them. A parcel carries no
     * field names, so any mismatch silently shifts values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Keep this order in step with the parcel constructor. A null string is written as null and
     * read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PaymentStatus)
        parcel.writeString(OriginalPaymentType)
        parcel.writeString(OriginalPaymentNumber)
        parcel.writeString(NumberOfAuthorisers)
        parcel.writeString(BeneficiaryNumberCreated)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultipleBeneficiaryAdvisoryModel> {
        override fun createFromParcel(parcel: Parcel): MultipleBeneficiaryAdvisoryModel {
            return MultipleBeneficiaryAdvisoryModel(parcel)
        }

        override fun newArray(size: Int): Array<MultipleBeneficiaryAdvisoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
