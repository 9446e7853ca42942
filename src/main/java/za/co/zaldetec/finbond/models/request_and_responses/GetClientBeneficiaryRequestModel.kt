/*
 * Asks for one beneficiary by number within a session, as Gson JSON keyed by the annotations and
 * as a Parcelable passed between Android components. The session is stored as a nested parcelable
 * and the number as a string, written and read in that order.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import za.co.zaldetec.finbond.models.SessionModel

data class GetClientBeneficiaryRequestModel(
    @SerializedName("Session")
    var session: SessionModel?,
    @SerializedName("BeneficiaryNumber")
    var beneficiaryNumber: String?
) : Parcelable {

    /**
     * Uses SessionModel's class loader so the nested object can be rebuilt, and a null session
     * reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SessionModel::class.java.classLoader),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(session, flags)
        parcel.writeString(beneficiaryNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetClientBeneficiaryRequestModel> {
        override fun createFromParcel(parcel: Parcel): GetClientBeneficiaryRequestModel {
            return GetClientBeneficiaryRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<GetClientBeneficiaryRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
