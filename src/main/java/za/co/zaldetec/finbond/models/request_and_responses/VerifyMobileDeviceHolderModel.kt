/*
 * Wraps the list found under the JSON key Verify so Gson can fill it, and lets it pass between
 * Android components as a Parcelable. writeToParcel stores the list as a typed list, and the
 * Parcel constructor rebuilds it.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyMobileDeviceHolderModel (

    @SerializedName("Verify")
    var verify: List<VerifyMobileDeviceDataModel>?

) : Parcelable
{
    // Rebuilds the list with the element class's companion object as its Parcelable creator,
    // matching the typed list written in writeToParcel.
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(VerifyMobileDeviceDataModel)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(verify)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyMobileDeviceHolderModel> {
        override fun createFromParcel(parcel: Parcel): VerifyMobileDeviceHolderModel {
            return VerifyMobileDeviceHolderModel(parcel)
        }

        override fun newArray(size: Int): Array<VerifyMobileDeviceHolderModel?> {
            return arrayOfNulls(size)
        }
    }
}
