/*
 * Carries the fields of a request to pay an existing client beneficiary. Gson uses the
 * SerializedName keys for the JSON body, and Parcelable lets the object pass between Android
 * components. The Parcel constructor must read values in exactly the order writeToParcel writes
 * them: session, four strings, amount, then the duplicate flag.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import compat.BundleUtils
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import za.co.zaldetec.finbond.models.SessionModel

data class AddClientBeneficiaryPaymentRequestModel(
    @SerializedName("Session")
    var session : SessionModel?,

    @SerializedName("beneficiaryNumber")
    var beneficiaryNumber : String?,

    @SerializedName("payFromAccountNumber")
    var payFromAccountNumber : String?,

    @SerializedName("beneficiaryReference")
    var beneficiaryReference : String?,

    @SerializedName("ownStatementReference")
    var ownStatementReference : String?,

    @SerializedName("amount")
    var amount : Double?,

    @SerializedName("isAcknowledgeDuplicate")
    var isAcknowledgeDuplicate : Boolean?
) : Parcelable {
    /**
     * On API levels above 33 the session is read through BundleUtils, otherwise through
     * Parcel.readParcelable, and either result is cast to SessionModel?. The flag comes back null
     * if it was written as null, and true only for the text true.
     */
    constructor(parcel: Parcel) : this(
        (if (Build.VERSION.SDK_INT > 33) BundleUtils.readParcelable(parcel, SessionModel.CREATOR::class.java.classLoader) as Parcelable?
        else parcel.readParcelable<Parcelable>(SessionModel.CREATOR::class.java.classLoader)) as SessionModel?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString()?.toBoolean()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(session, flags)
        dest.writeString(beneficiaryNumber)
        dest.writeString(payFromAccountNumber)
        dest.writeString(beneficiaryReference)
        dest.writeString(ownStatementReference)
        // A null amount is written as 0.0, so it is read back as 0.0 rather than null.
        dest.writeDouble(amount ?: 0.0)
        dest.writeString(isAcknowledgeDuplicate?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddClientBeneficiaryPaymentRequestModel> {
        override fun createFromParcel(parcel: Parcel): AddClientBeneficiaryPaymentRequestModel {
            return AddClientBeneficiaryPaymentRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<AddClientBeneficiaryPaymentRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
