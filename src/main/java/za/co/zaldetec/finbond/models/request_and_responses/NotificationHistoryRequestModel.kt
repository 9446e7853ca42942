/*
 * Request body for fetching a client's notification history over a date range, serialized by Gson
 * under the keys session, clientNumber, startDate and endDate. The fields are vars, so a caller
 * can set them after construction. The session is parcelled first as a nested Parcelable, followed
 * by the three strings, and the Parcel constructor reads them in the same order.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import za.co.zaldetec.finbond.models.SessionModel

data class NotificationHistoryRequestModel(
    @SerializedName("session")
    var session: SessionModel?,
    @SerializedName("clientNumber")
    var clientNumber: String?,
    @SerializedName("startDate")
    var startDate: String?,
    @SerializedName("endDate")
    var endDate: String?
): Parcelable {
    /**
     * The dates stay plain strings, and no date format is checked here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SessionModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(session, flags)
        dest.writeString(clientNumber)
        dest.writeString(startDate)
        dest.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationHistoryRequestModel> {
        override fun createFromParcel(parcel: Parcel): NotificationHistoryRequestModel {
            return NotificationHistoryRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<NotificationHistoryRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
