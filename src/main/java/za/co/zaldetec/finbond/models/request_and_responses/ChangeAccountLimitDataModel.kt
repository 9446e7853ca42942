/*
 * Holds an account's daily, per-transaction and temporary limit amounts with their expiry date and
 * fee flag, all as nullable strings keyed by Gson to the annotated JSON names. Parcelable support
 * lets the object be passed between Android components, and writeToParcel and the Parcel
 * constructor share one fixed field order, so any new property must be added at the same position
 * in both.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * [ChangeAccountLimitDataModel] Model Class is responsible for holding
 * account limit data
 */
data class ChangeAccountLimitDataModel(

    @SerializedName("DailyLimitAmount")
    var dailyLimitAmount: String?,

    @SerializedName("TransactionLimitAmount")
    var transactionLimitAmount: String?,

    @SerializedName("TemporaryLimitAmount")
    var temporaryLimitAmount: String?,

    @SerializedName("LimitExpiryDate")
    var limitExpiryDate: String?,

    @SerializedName("RaiseFeeYN")
    var raiseFeeYN: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dailyLimitAmount)
        dest.writeString(transactionLimitAmount)
        dest.writeString(temporaryLimitAmount)
        dest.writeString(limitExpiryDate)
        dest.writeString(raiseFeeYN)
    }

    /**
     * Returns zero because only strings are written into the parcel, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeAccountLimitDataModel> {
        override fun createFromParcel(parcel: Parcel): ChangeAccountLimitDataModel {
            return ChangeAccountLimitDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ChangeAccountLimitDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
