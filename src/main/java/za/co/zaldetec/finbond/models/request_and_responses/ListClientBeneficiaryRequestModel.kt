/*
 * Holds the session for a request that lists a client's beneficiaries; Gson maps it under the
 * "Session" key, and it travels between Android components as a Parcelable whose parcel holds only
 * that nested session.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import za.co.zaldetec.finbond.models.SessionModel

data class ListClientBeneficiaryRequestModel (

    @SerializedName("Session")
    var session: SessionModel?


): Parcelable{
    /**
     * Reads the session back with the class loader of SessionModel's creator class; a null session
     * written by writeToParcel comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SessionModel.CREATOR::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(session, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListClientBeneficiaryRequestModel> {
        override fun createFromParcel(parcel: Parcel): ListClientBeneficiaryRequestModel {
            return ListClientBeneficiaryRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<ListClientBeneficiaryRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
