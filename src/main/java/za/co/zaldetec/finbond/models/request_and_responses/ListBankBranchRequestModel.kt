/*
 * Builds the request body that Gson serializes with the keys Session and bankCode. Android can
 * also pass it between components as a Parcel, with the session nested through its own Parcelable
 * code.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import za.co.zaldetec.finbond.models.SessionModel

data class ListBankBranchRequestModel(
    @SerializedName("Session")
    var session: SessionModel?,
    @SerializedName("bankCode")
    var bankCode: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SessionModel::class.java.classLoader),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(session, flags)
        parcel.writeString(bankCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListBankBranchRequestModel> {
        override fun createFromParcel(parcel: Parcel): ListBankBranchRequestModel {
            return ListBankBranchRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<ListBankBranchRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
