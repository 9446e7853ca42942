/*
 * Identifies a client by session, device, client number, identity number and cell number, as Gson
 * JSON keyed by the annotations and as an Android Parcelable. The five strings are written and
 * read back in one fixed order.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetClientRequestModel(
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
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Client number comes before identity number here, unlike in GetAccountRequestModel. The
     * parcel carries no field names, so this order must match the constructor above.
     */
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

    companion object CREATOR : Parcelable.Creator<GetClientRequestModel> {
        override fun createFromParcel(parcel: Parcel): GetClientRequestModel {
            return GetClientRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<GetClientRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
