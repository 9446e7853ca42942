/*
 * Holds the device, client number, identity number, cell number and application identifier for a
 * device deregistration. Gson maps them to JSON through the SerializedName keys, and as a
 * Parcelable the object passes between Android components.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeregisterMobileDevice(
    @SerializedName("Device")
    var device: String?,
    @SerializedName("ClientNumber")
    var clientNumber: String?,
    @SerializedName("IdentityNumber")
    var identityNumber: String?,
    @SerializedName("CellNumber")
    var cellNumber: String?,
    @SerializedName("ApplicationIdentifier")
    var applicationIdentifier: String?): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The five strings are written in constructor order, and a null stays null because
        // writeString and readString carry null through.
        dest.writeString(device)
        dest.writeString(clientNumber)
        dest.writeString(identityNumber)
        dest.writeString(cellNumber)
        dest.writeString(applicationIdentifier)
    }
    override fun describeContents(): Int {
        return 0
    }
    constructor(parcel: Parcel):this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ){
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel, and newArray returns an array
     * of nulls of the requested size.
     */
    companion object  CREATOR: Parcelable.Creator<DeregisterMobileDevice> {
        override fun createFromParcel(parcel: Parcel): DeregisterMobileDevice {
            return DeregisterMobileDevice(parcel)
        }

        override fun newArray(size: Int): Array<DeregisterMobileDevice?> {
            return arrayOfNulls(size)
        }
    }
}
