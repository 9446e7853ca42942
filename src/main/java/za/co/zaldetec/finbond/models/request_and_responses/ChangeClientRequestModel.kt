/*
 * Holds new contact details for a client along with a session, mapped to JSON through
 * @SerializedName and passable as a Parcelable. The four strings are written and read in
 * declaration order, followed by the nested SessionModel. That model is flattened by its own
 * parceling and rebuilt using the class loader given on reading.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import za.co.zaldetec.finbond.models.SessionModel

data class ChangeClientRequestModel(
    @SerializedName(value = "CellNumber") var cellNumber : String?,
    @SerializedName(value = "FaxDialCode") var faxDialCode : String?,
    @SerializedName(value = "FaxNumber") var faxNumber : String?,
    @SerializedName(value = "EmailAddress") var emailAddress : String?,
    @SerializedName(value = "Session") var session : SessionModel?
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SessionModel.CREATOR::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cellNumber)
        parcel.writeString(faxDialCode)
        parcel.writeString(faxNumber)
        parcel.writeString(emailAddress)
        parcel.writeParcelable(session, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeClientRequestModel> {
        override fun createFromParcel(parcel: Parcel): ChangeClientRequestModel {
            return ChangeClientRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<ChangeClientRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}
