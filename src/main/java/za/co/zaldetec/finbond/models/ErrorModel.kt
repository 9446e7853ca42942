/*
 * Holds one server error as four nullable strings that Gson fills from ErrorMessage, ErrorElement,
 * ErrorNumber and ErrorType, and lets it travel in a Parcel. The parcel constructor reads the
 * strings in the same order that writeToParcel writes them. Changing one order without the other
 * silently swaps fields.
 */
package za.co.zaldetec.finbond.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorModel(
    @SerializedName("ErrorMessage")
    var errorMessage: String?,

    @SerializedName("ErrorElement")
    var errorElement: String?,

    @SerializedName("ErrorNumber")
    var errorNumber: String?,

    @SerializedName("ErrorType")
    var errorType: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorMessage)
        parcel.writeString(errorElement)
        parcel.writeString(errorNumber)
        parcel.writeString(errorType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, the field Android uses to rebuild instances from a Parcel;
     * newArray returns slots that are all null.
     */
    companion object CREATOR : Parcelable.Creator<ErrorModel> {
        override fun createFromParcel(parcel: Parcel): ErrorModel {
            return ErrorModel(parcel)
        }

        override fun newArray(size: Int): Array<ErrorModel?> {
            return arrayOfNulls(size)
        }
    }
}
