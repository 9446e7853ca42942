package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListAccountRequestModel(
    @SerializedName("SessionID")
    var SessionID: String?,
    @SerializedName("Device")
    var Device: String?,
    @SerializedName("ClientNumber")
    var ClientNumber: String?,
    @SerializedName("IdentityNumber")
    var IdentityNumber: String?,
    @SerializedName("CellNumber")
    var CellNumber: String?
) : Parcelable {
    /**
     * Reads the five strings in exactly the order writeToParcel writes them. A null written by
     * writeString comes back as null, which is why every field is nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    /**
     * This field order is the parcel layout. Adding or reordering a field means changing the
     * constructor above to match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(SessionID)
        parcel.writeString(Device)
        parcel.writeString(ClientNumber)
        parcel.writeString(IdentityNumber)
        parcel.writeString(CellNumber)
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
