package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import za.co.zaldetec.finbond.models.SessionModel

/**
 * StartDate and EndDate are plain strings. No date format is checked here, so any value passes
 * through parceling and Gson unchanged.
 */
data class GetTransactionHistoryModelRequest(
    @SerializedName("Session")
    var Session: SessionModel?,
    @SerializedName("AccountNumber")
    var AccountNumber : String?,
    @SerializedName("StartDate")
    var StartDate : String?,
    @SerializedName("EndDate")
    var EndDate : String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SessionModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The order is Session, AccountNumber, StartDate, EndDate. The Parcel constructor must read in
     * exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Session, flags)
        parcel.writeString(AccountNumber)
        parcel.writeString(StartDate)
        parcel.writeString(EndDate)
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
