package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so null survives both Gson and parceling.
 */
data class GetClientRequestModel(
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
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * ClientNumber is written before IdentityNumber here, unlike GetAccountRequestModel. The
     * constructor reads in this same order, so changing only one side silently swaps the two
     * values.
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

    companion object CREATOR : Parcelable.Creator<GetClientRequestModel> {
        override fun createFromParcel(parcel: Parcel): GetClientRequestModel {
            return GetClientRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<GetClientRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
