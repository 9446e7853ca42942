package za.co.zaldetec.finbond.models.request_and_responses

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Lint may not detect the named companion CREATOR, so its missing-creator warning is suppressed.
 */
@SuppressLint("ParcelCreator")
data class ListAccountLimitModel(
    @SerializedName("DailyLimitType")
    var DailyLimitType: String?,

    @SerializedName("DailyLimitDescription")
    var DailyLimitDescription: String?,

    @SerializedName("TransactionLimitType")
    var TransactionLimitType: String?,

    @SerializedName("TransactionLimitDescription")
    var TransactionLimitDescription: String?,

    @SerializedName("MaximumDailyLimit")
    var MaximumDailyLimit: String?,

    @SerializedName("MaximumTransactionLimit")
    var MaximumTransactionLimit: String?,

    @SerializedName("DailyLimitAmount")
    var DailyLimitAmount: String?,

    @SerializedName("TransactionLimitAmount")
    var TransactionLimitAmount: String?,

    @SerializedName("IncreaseFeeAmount")
    var IncreaseFeeAmount: String?,

    @SerializedName("DecreaseFeeAmount")
    var DecreaseFeeAmount: String?,

    @SerializedName("LimitExpiryDate")
    var LimitExpiryDate: String?,

    @SerializedName("UsageAmount")
    var UsageAmount: String?,

    @SerializedName("IncreaseFeeThreshold")
    var IncreaseFeeThreshold: String?,

    @SerializedName("DecreaseFeeThreshold")
    var DecreaseFeeThreshold: String?,

    @SerializedName("TemporaryLimitType")
    var TemporaryLimitType: String?,

    @SerializedName("TemporaryLimitAmount")
    var TemporaryLimitAmount: String?,
    @SerializedName("MaximumTemporaryLimit")
    var MaximumTemporaryLimit: String?,
    @SerializedName("DateChanged")
    var DateChanged: String?,
    @SerializedName("isEditing")
    var isEditing: Boolean?
) : Parcelable {
    // Reads must follow the exact order of writeToParcel: eighteen strings, then one int. Adding,
    // removing or reordering a field on one side only shifts every later value into the wrong
    // property.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 1
    ) {
    }

    // Every limit, amount and date stays a String, as Gson maps it from JSON, so nothing is parsed
    // or rounded here. Keep this order in step with the Parcel constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(DailyLimitType)
        parcel.writeString(DailyLimitDescription)
        parcel.writeString(TransactionLimitType)
        parcel.writeString(TransactionLimitDescription)
        parcel.writeString(MaximumDailyLimit)
        parcel.writeString(MaximumTransactionLimit)
        parcel.writeString(DailyLimitAmount)
        parcel.writeString(TransactionLimitAmount)
        parcel.writeString(IncreaseFeeAmount)
        parcel.writeString(DecreaseFeeAmount)
        parcel.writeString(LimitExpiryDate)
        parcel.writeString(UsageAmount)
        parcel.writeString(IncreaseFeeThreshold)
        parcel.writeString(DecreaseFeeThreshold)
        parcel.writeString(TemporaryLimitType)
        parcel.writeString(TemporaryLimitAmount)
        parcel.writeString(MaximumTemporaryLimit)
        parcel.writeString(DateChanged)
        // Null and false are both written as 0, so a null isEditing comes back as false after a
        // parcel round trip.
        parcel.writeInt(if (isEditing == true) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR so that Android finds the static CREATOR field that
    // Parcelable requires.
    companion object CREATOR : Parcelable.Creator<ListAccountLimitModel> {
        override fun createFromParcel(parcel: Parcel): ListAccountLimitModel {
            return ListAccountLimitModel(parcel)
        }

        override fun newArray(size: Int): Array<ListAccountLimitModel?> {
            return arrayOfNulls(size)
        }
    }
}
