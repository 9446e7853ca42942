/*
 * Builds the request that asks for an account limit change, pairing the session with the account
 * number, limit type and amount under Gson's JSON names. Parcelling writes the session first, then
 * the two strings, then the amount, and the Parcel constructor reads them back in that same order.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import za.co.zaldetec.finbond.models.SessionModel

/**
 * [ChangeAccountLimitRequestModel] Request Model class
 *
 */
data class ChangeAccountLimitRequestModel(
    @SerializedName("Session")
    var session: SessionModel?,

    @SerializedName("accountNumber")
    var accountNumber: String?,

    @SerializedName("limitType")
    var limitType: String?,

    @SerializedName("limitAmount")
    var limitAmount: Double?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SessionModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(session, flags)
        dest.writeString(accountNumber)
        dest.writeString(limitType)
        // A null amount is written as 0.0, so after a round trip through a Parcel the amount reads
        // 0.0 rather than null.
        dest.writeDouble(limitAmount ?: 0.0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeAccountLimitRequestModel> {
        override fun createFromParcel(parcel: Parcel): ChangeAccountLimitRequestModel {
            return ChangeAccountLimitRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<ChangeAccountLimitRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}
