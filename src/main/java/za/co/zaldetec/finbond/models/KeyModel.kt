/*
 * Carries eight nullable device and identity strings, including a PIN. Gson maps each one from its
 * matching PascalCase JSON name, and the class can be sent in a Parcel.
 */
package za.co.zaldetec.finbond.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KeyModel(
    @SerializedName("Device")
    val device: String?,

    @SerializedName("Pin")
    val pin: String?,

    @SerializedName("IdentityNumber")
    val identityNumber: String?,

    @SerializedName("Username")
    val username: String?,

    @SerializedName("ClientNumber")
    val clientNumber: String?,

    @SerializedName("CellNumber")
    val cellNumber: String?,

    @SerializedName("DeviceDescription")
    val deviceDescription: String?,

    @SerializedName("ApplicationIdentifier")
    val applicationIdentifier: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    /**
     * A Parcel stores values by position, not by name, so this write order must match the eight
     * reads in the parcel constructor exactly. Adding a field means adding it at the same position
     * in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(device)
        parcel.writeString(pin)
        parcel.writeString(identityNumber)
        parcel.writeString(username)
        parcel.writeString(clientNumber)
        parcel.writeString(cellNumber)
        parcel.writeString(deviceDescription)
        parcel.writeString(applicationIdentifier)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Used by Android to recreate KeyModel from a Parcel; newArray supplies an array of null
     * slots.
     */
    companion object CREATOR : Parcelable.Creator<KeyModel> {
        override fun createFromParcel(parcel: Parcel): KeyModel {
            return KeyModel(parcel)
        }

        override fun newArray(size: Int): Array<KeyModel?> {
            return arrayOfNulls(size)
        }
    }
}
