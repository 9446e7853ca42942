/*
 * Holds the session, device, client identifiers and account number of one request, serialized by
 * Gson under the keys in each annotation and passed between Android components as a Parcelable.
 * The parcel stores no field tags, so writeToParcel and the Parcel constructor must visit the six
 * strings in the same order.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetAccountRequestModel (
    @SerializedName("SessionID")
    var sessionID : String?,
    @SerializedName("Device")
    var device : String?,
    @SerializedName("IdentityNumber")
    var identityNumber : String?,
    @SerializedName("ClientNumber")
    var clientNumber : String?,
    @SerializedName("CellNumber")
    var cellNumber : String?,
    @SerializedName("AccountNumber")
    var accountNumber : String?
):Parcelable{



    companion object CREATOR : Parcelable.Creator<GetAccountRequestModel> {
        override fun createFromParcel(parcel: Parcel): GetAccountRequestModel {
            return GetAccountRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<GetAccountRequestModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the reads in the Parcel constructor below. A null string is written as
     * null and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionID)
        dest.writeString(device)
        dest.writeString(identityNumber)
        dest.writeString(clientNumber)
        dest.writeString(cellNumber)
        dest.writeString(accountNumber)
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
}
