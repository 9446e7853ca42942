/*
 * Holds the two pin-try fields of a change-mobile-pin reply. Gson fills them through the
 * SerializedName keys, and as a Parcelable it passes between Android components, with CREATOR
 * rebuilding it through the Parcel constructor.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChangeMobilePinResponseAdvisory(
    @SerializedName("PinTries")
    var pinTries:  Int?,
    @SerializedName("PinTriesExceeded")
    var pinTriesExceeded:  String?): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null pinTries is written as 0, so it is read back as 0, never null.
        dest.writeInt(pinTries ?: 0)
        dest.writeString(pinTriesExceeded)
    }
    override fun describeContents(): Int {
        return 0
    }
    constructor(parcel: Parcel):this(
        parcel.readInt(),
        parcel.readString()
    ){
    }

    companion object CREATOR : Parcelable.Creator<ChangeMobilePinResponseAdvisory> {
        override fun createFromParcel(parcel: Parcel): ChangeMobilePinResponseAdvisory {
            return ChangeMobilePinResponseAdvisory(parcel)
        }

        override fun newArray(size: Int): Array<ChangeMobilePinResponseAdvisory?> {
            return arrayOfNulls(size)
        }
    }
}
