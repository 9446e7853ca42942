/*
 * Wraps a single nullable function name, which Gson maps from FunctionName, and parcels it as one
 * string.
 */
package za.co.zaldetec.finbond.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Function(
    @SerializedName("FunctionName")
    val functionName: String?
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(functionName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR companion when unparcelling; createFromParcel reads back the one
     * string that writeToParcel wrote.
     */
    companion object CREATOR : Parcelable.Creator<Function> {
        override fun createFromParcel(parcel: Parcel): Function {
            return Function(parcel)
        }

        override fun newArray(size: Int): Array<Function?> {
            return arrayOfNulls(size)
        }
    }
}
