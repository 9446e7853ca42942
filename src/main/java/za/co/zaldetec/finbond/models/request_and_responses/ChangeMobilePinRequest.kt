/*
 * Holds a request to set a new mobile PIN. Alongside the new PIN it carries a session ID, a
 * device, identity, client and cell numbers, and a card PIN, and Gson maps each of these to its
 * @SerializedName key. As a Parcelable it writes the seven strings in declaration order and
 * rebuilds them in that same order through CREATOR.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChangeMobilePinRequest(
    @SerializedName(value = "SessionID") var sessionID:String?,
    @SerializedName(value = "Device") var device:String?,
    @SerializedName(value = "IdentityNumber") var identityNumber:String?,
    @SerializedName(value = "ClientNumber") var clientNumber:String?,
    @SerializedName(value = "CellNumber") var cellNumber:String?,
    @SerializedName(value = "CardPin") var cardPin:String?,
    @SerializedName(value = "NewMobilePin") var newMobilePin:String?
) : Parcelable{
    /**
     * The seven reads pair with writeToParcel by position only, so adding or moving a field means
     * changing both lists the same way.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionID)
        parcel.writeString(device)
        parcel.writeString(identityNumber)
        parcel.writeString(clientNumber)
        parcel.writeString(cellNumber)
        parcel.writeString(cardPin)
        parcel.writeString(newMobilePin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeMobilePinRequest> {
        override fun createFromParcel(parcel: Parcel): ChangeMobilePinRequest {
            return ChangeMobilePinRequest(parcel)
        }

        override fun newArray(size: Int): Array<ChangeMobilePinRequest?> {
            return arrayOfNulls(size)
        }
    }
}
