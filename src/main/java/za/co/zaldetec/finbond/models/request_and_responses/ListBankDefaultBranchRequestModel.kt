/*
 * Carries the Session value that Gson serializes under the key "Session". It lets the request
 * cross Android Parcel boundaries by writing that one nullable field and reading it back through
 * the companion CREATOR.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import za.co.zaldetec.finbond.models.SessionModel

data class ListBankDefaultBranchRequestModel(

    @field:SerializedName("Session")
    var session: SessionModel?
) : Parcelable {
    /**
     * Rebuilds the request from a parcel filled by writeToParcel. The SessionModel class loader is
     * passed so the nested Parcelable can be created, and a session written as null reads back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SessionModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(session, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListBankDefaultBranchRequestModel> {
        override fun createFromParcel(parcel: Parcel): ListBankDefaultBranchRequestModel {
            return ListBankDefaultBranchRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<ListBankDefaultBranchRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
