/*
 * Carries the session together with the account number and name for a change-account call,
 * serialised by Gson under the annotated keys and parcelable for passing between Android
 * components.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import za.co.zaldetec.finbond.models.SessionModel

/**
 * [ChangeAccountRequest] Request Model Class
 *
 * [Session] -> Session information
 * [AccountNumber] -> Account Number
 * [AccountName] -> Account Name
 */

data class ChangeAccountRequest(
    @SerializedName("Session")
    var session: SessionModel?,

    @SerializedName("AccountNumber")
    var accountNumber: String?,

    @SerializedName("AccountName")
    var accountName: String?

) : Parcelable {
    /**
     * Reads the session with SessionModel's class loader so its class can be resolved, then the
     * two strings, matching the order of writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SessionModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flags are passed unchanged to the nested session's own parcelling.
        dest.writeParcelable(session, flags)
        dest.writeString(accountNumber)
        dest.writeString(accountName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeAccountRequest> {
        override fun createFromParcel(parcel: Parcel): ChangeAccountRequest {
            return ChangeAccountRequest(parcel)
        }

        override fun newArray(size: Int): Array<ChangeAccountRequest?> {
            return arrayOfNulls(size)
        }
    }
}
