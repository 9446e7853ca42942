/*
 * Bundles a session, a list of batch payments and a duplicate-acknowledgement flag into one
 * request that Gson serializes and that is parcelable. writeToParcel and the parcel constructor
 * must keep the same order: session, payment list, then flag.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import compat.BundleUtils

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import za.co.zaldetec.finbond.models.SessionModel

data class AddClientBeneficiaryPaymentBatchRequestModel(
    @SerializedName("Session")
    var session: SessionModel?,
    @SerializedName("Payments")
    var payments: MutableList<AddClientBeneficiaryPaymentBatchPayment>?,
    @SerializedName("isAcknowledgeDuplicate")
    var isAcknowledgeDuplicate: Boolean?
) : Parcelable {
    /**
     * Above TIRAMISU the session is read through BundleUtils.readParcelable, and on other levels
     * through Parcel.readParcelable with SessionModel's class loader. The list is rebuilt with the
     * payment CREATOR, and the flag is read from its string form: "true" in any case gives true,
     * any other string gives false, and null stays null.
     */
    constructor(parcel: Parcel) : this(
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
            BundleUtils.readParcelable(parcel, SessionModel::class.java.classLoader) as SessionModel?
        else
            parcel.readParcelable(SessionModel::class.java.classLoader),
        parcel.createTypedArrayList(AddClientBeneficiaryPaymentBatchPayment),
        parcel.readString()?.toBoolean()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(session, flags)
        parcel.writeTypedList(payments)
        // The flag is written as a string, so a null flag survives the round trip as null.
        parcel.writeString(isAcknowledgeDuplicate?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddClientBeneficiaryPaymentBatchRequestModel> {
        override fun createFromParcel(parcel: Parcel): AddClientBeneficiaryPaymentBatchRequestModel {
            return AddClientBeneficiaryPaymentBatchRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<AddClientBeneficiaryPaymentBatchRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
