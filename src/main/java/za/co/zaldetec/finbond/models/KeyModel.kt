package za.co.zaldetec.finbond.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Eight nullable strings, each filled by Gson from the key named in its SerializedName and left
 * null when that key is missing.
 */
data class KeyModel(
    @SerializedName("Device")
    val Device: String?,

    @SerializedName("Pin")
    val Pin: String?,

    @SerializedName("IdentityNumber")
    val IdentityNumber: String?,

    @SerializedName("Username")
    val Username: String?,

    @SerializedName("ClientNumber")
    val ClientNumber: String?,

    @SerializedName("CellNumber")
    val CellNumber: String?,

    @SerializedName("DeviceDescription")
    val DeviceDescription: String?,

    @SerializedName("ApplicationIdentifier")
    val ApplicationIdentifier: String?
): Parcelable {
    /**
     * Reads must match the eight writes in writeToParcel one for one; since every field is a
     * string, a swapped pair such as Pin and Username would exchange values without failing.
     */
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Device)
        parcel.writeString(Pin)
        parcel.writeString(IdentityNumber)
        parcel.writeString(Username)
        parcel.writeString(ClientNumber)
        parcel.writeString(CellNumber)
        parcel.writeString(DeviceDescription)
        parcel.writeString(ApplicationIdentifier)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KeyModel> {
        override fun createFromParcel(parcel: Parcel): KeyModel {
            return KeyModel(parcel)
        }

        override fun newArray(size: Int): Array<KeyModel?> {
            return arrayOfNulls(size)
        }
    }
}
