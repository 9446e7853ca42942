/*
 * Request holding a session and an account number, which Gson writes under the keys "session" and
 * "accountNumber". It is also Parcelable, so it can travel between Android components. The nested
 * SessionModel is carried as its own Parcelable.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import za.co.zaldetec.finbond.models.SessionModel

@SuppressLint("ParcelCreator")
data class ListAccountLimitRequestModel(

    @SerializedName("session")
    var session: SessionModel?,

    @SerializedName("accountNumber")
    var accountNumber: String?
):Parcelable{
    /**
     * Reads the session first, using SessionModel's class loader to rebuild it, then the account
     * number. This mirrors the write order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SessionModel.CREATOR::class.java.classLoader),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags are passed on to the session's own writeToParcel. A null session is recorded
        // as null and reads back as null.
        parcel.writeParcelable(session, flags)
        parcel.writeString(accountNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListAccountLimitRequestModel> {
        override fun createFromParcel(parcel: Parcel): ListAccountLimitRequestModel {
            return ListAccountLimitRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<ListAccountLimitRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
