package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import za.co.zaldetec.finbond.models.SessionModel

data class OwnAccountTransferRequest(

    @SerializedName("Session") var Session: SessionModel?,
    @SerializedName("FromAccountNumber") var FromAccountNumber: String?,
    @SerializedName("ToAccountNumber") var ToAccountNumber: String?,
    @SerializedName("FromStatementReference") var FromStatementReference: String?,
    @SerializedName("ToStatementReference") var ToStatementReference: String?,
    @SerializedName("Amount") var Amount: Double?

):Parcelable{
    /**
     * Fields are read in the exact order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SessionModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(Session, flags)
        dest.writeString(FromAccountNumber)
        dest.writeString(ToAccountNumber)
        dest.writeString(FromStatementReference)
        dest.writeString(ToStatementReference)
        Amount?.let { dest.writeDouble(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which naming the companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<OwnAccountTransferRequest> {
        override fun createFromParcel(parcel: Parcel): OwnAccountTransferRequest {
            return OwnAccountTransferRequest(parcel)
        }

        override fun newArray(size: Int): Array<OwnAccountTransferRequest?> {
            return arrayOfNulls(size)
        }
    }

}
