/*
 * Holds a request to change an application user's password. Gson maps each property to the JSON
 * key in its @SerializedName, and the Parcelable parts let the object pass between Android
 * components. writeToParcel and the Parcel constructor handle the five strings in declaration
 * order, and CREATOR is what Android calls to rebuild an instance.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChangeApplicationUserPasswordRequest(
    @SerializedName(value = "UserName") var userName : String?,
    @SerializedName(value = "ApplicationIdentifier") var applicationIdentifier : String?,
    @SerializedName(value = "EncryptionKey") var encryptionKey : String?,
    @SerializedName(value = "EncryptedOldPassword") var encryptedOldPassword : String?,
    @SerializedName(value = "EncryptedNewPassword") var encryptedNewPassword : String?
) : Parcelable{
    /**
     * Parcel values carry no names, so these reads must follow the write order in writeToParcel
     * exactly. A null written there comes back as null here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(applicationIdentifier)
        parcel.writeString(encryptionKey)
        parcel.writeString(encryptedOldPassword)
        parcel.writeString(encryptedNewPassword)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeApplicationUserPasswordRequest> {
        override fun createFromParcel(parcel: Parcel): ChangeApplicationUserPasswordRequest {
            return ChangeApplicationUserPasswordRequest(parcel)
        }

        override fun newArray(size: Int): Array<ChangeApplicationUserPasswordRequest?> {
            return arrayOfNulls(size)
        }
    }

}
