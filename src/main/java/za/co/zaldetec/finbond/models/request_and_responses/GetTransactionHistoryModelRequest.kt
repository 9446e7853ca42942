/*
 * Requests an account's transactions between a start date and an end date within a session, sent
 * as Gson JSON under the annotated keys and passed as an Android Parcelable. The dates are plain
 * strings, so this class does no date parsing or range checking.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import za.co.zaldetec.finbond.models.SessionModel

data class GetTransactionHistoryModelRequest(
    @SerializedName("Session")
    var session: SessionModel?,
    @SerializedName("AccountNumber")
    var accountNumber : String?,
    @SerializedName("StartDate")
    var startDate : String?,
    @SerializedName("EndDate")
    var endDate : String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SessionModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The session goes first as a nested parcelable, then the three strings, and the Parcel
     * constructor reads them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(session, flags)
        parcel.writeString(accountNumber)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetTransactionHistoryModelRequest> {
        override fun createFromParcel(parcel: Parcel): GetTransactionHistoryModelRequest {
            return GetTransactionHistoryModelRequest(parcel)
        }

        override fun newArray(size: Int): Array<GetTransactionHistoryModelRequest?> {
            return arrayOfNulls(size)
        }
    }
}
