/*
 * Carries five nullable strings that Gson maps to and from the JSON keys named in the annotations,
 * and that Android can pass between components as a Parcel. The secondary constructor and
 * writeToParcel must keep the same field order, because a Parcel stores values by position and not
 * by name.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListAccountRequestModel(
    @SerializedName("SessionID")
    var sessionID: String?,
    @SerializedName("Device")
    var device: String?,
    @SerializedName("ClientNumber")
    var clientNumber: String?,
    @SerializedName("IdentityNumber")
    var identityNumber: String?,
    @SerializedName("CellNumber")
    var cellNumber: String?
) : Parcelable {
    /**
     * Reads the fields back in writeToParcel's order, and a null written there comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionID)
        parcel.writeString(device)
        parcel.writeString(clientNumber)
        parcel.writeString(identityNumber)
        parcel.writeString(cellNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListAccountRequestModel> {
        override fun createFromParcel(parcel: Parcel): ListAccountRequestModel {
            return ListAccountRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<ListAccountRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
