/*
 * Carries a transfer between two accounts: a session, the source and target account numbers, a
 * statement reference for each side, and an amount. The Gson annotations give the JSON names, and
 * the class implements Parcelable so it can be passed between Android components. writeToParcel
 * and the Parcel constructor must keep the same field order. The CREATOR companion rebuilds an
 * instance through that constructor.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import za.co.zaldetec.finbond.models.SessionModel

data class OwnAccountTransferRequest(

    @SerializedName("Session") var session: SessionModel?,
    @SerializedName("FromAccountNumber") var fromAccountNumber: String?,
    @SerializedName("ToAccountNumber") var toAccountNumber: String?,
    @SerializedName("FromStatementReference") var fromStatementReference: String?,
    @SerializedName("ToStatementReference") var toStatementReference: String?,
    @SerializedName("Amount") var amount: Double?

):Parcelable{
    /**
     * Reads the fields in the order writeToParcel writes them. Amount comes back through
     * readValue, so a null amount stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SessionModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as Double?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(session, flags)
        dest.writeString(fromAccountNumber)
        dest.writeString(toAccountNumber)
        dest.writeString(fromStatementReference)
        dest.writeString(toStatementReference)
        dest.writeValue(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OwnAccountTransferRequest> {
        override fun createFromParcel(parcel: Parcel): OwnAccountTransferRequest {
            return OwnAccountTransferRequest(parcel)
        }

        override fun newArray(size: Int): Array<OwnAccountTransferRequest?> {
            return arrayOfNulls(size)
        }
    }

}
