/*
 * Holds an encryption key and the encrypted old and new passwords of a password change, mapped to
 * and from JSON by the @SerializedName keys and passable between Android components as a
 * Parcelable. The three strings go into a Parcel in declaration order, and the Parcel constructor
 * reads them back in that same order.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChangeApplicationUserPasswordResponseData(
    @SerializedName(value = "EncryptionKey")var encryptionKey:String?,
    @SerializedName(value = "EncryptedOldPassword")var encryptedOldPassword:String?,
    @SerializedName(value = "EncryptedNewPassword")var encryptedNewPassword:String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(encryptionKey)
        parcel.writeString(encryptedOldPassword)
        parcel.writeString(encryptedNewPassword)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeApplicationUserPasswordResponseData> {
        override fun createFromParcel(parcel: Parcel): ChangeApplicationUserPasswordResponseData {
            return ChangeApplicationUserPasswordResponseData(parcel)
        }

        override fun newArray(size: Int): Array<ChangeApplicationUserPasswordResponseData?> {
            return arrayOfNulls(size)
        }
    }

}
