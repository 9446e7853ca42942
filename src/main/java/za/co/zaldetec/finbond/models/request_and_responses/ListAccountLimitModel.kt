/*
 * Describes one account's daily, per-transaction and temporary limits, with their fees,
 * thresholds, usage and change dates, as Gson maps it from JSON keys given by each SerializedName,
 * plus an isEditing flag. Every value except isEditing is kept as a nullable String, so amounts
 * and dates are not parsed here. The Parcel constructor and writeToParcel must agree field by
 * field. Through CREATOR, Android can pass instances between components as Parcelables.
 */
package za.co.zaldetec.finbond.models.request_and_responses

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class ListAccountLimitModel(
    @SerializedName("DailyLimitType")
    var dailyLimitType: String?,

    @SerializedName("DailyLimitDescription")
    var dailyLimitDescription: String?,

    @SerializedName("TransactionLimitType")
    var transactionLimitType: String?,

    @SerializedName("TransactionLimitDescription")
    var transactionLimitDescription: String?,

    @SerializedName("MaximumDailyLimit")
    var maximumDailyLimit: String?,

    @SerializedName("MaximumTransactionLimit")
    var maximumTransactionLimit: String?,

    @SerializedName("DailyLimitAmount")
    var dailyLimitAmount: String?,

    @SerializedName("TransactionLimitAmount")
    var transactionLimitAmount: String?,

    @SerializedName("IncreaseFeeAmount")
    var increaseFeeAmount: String?,

    @SerializedName("DecreaseFeeAmount")
    var decreaseFeeAmount: String?,

    @SerializedName("LimitExpiryDate")
    var limitExpiryDate: String?,

    @SerializedName("UsageAmount")
    var usageAmount: String?,

    @SerializedName("IncreaseFeeThreshold")
    var increaseFeeThreshold: String?,

    @SerializedName("DecreaseFeeThreshold")
    var decreaseFeeThreshold: String?,

    @SerializedName("TemporaryLimitType")
    var temporaryLimitType: String?,

    @SerializedName("TemporaryLimitAmount")
    var temporaryLimitAmount: String?,
    @SerializedName("MaximumTemporaryLimit")
    var maximumTemporaryLimit: String?,
    @SerializedName("DateChanged")
    var dateChanged: String?,
    @SerializedName("isEditing")
    var isEditing: Boolean?
) : Parcelable {
    // Rebuilds an instance by reading eighteen strings and then one int, in the same order that
    // writeToParcel writes them. Reads are positional, so adding, removing or reordering a field
    // in only one of the two methods shifts every later value into the wrong property. A string
    // written as null reads back as null, which the nullable fields accept.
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

    // Writes the fields in the order the Parcel constructor reads them; flags are not used because
    // every value is a plain string or int.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dailyLimitType)
        parcel.writeString(dailyLimitDescription)
        parcel.writeString(transactionLimitType)
        parcel.writeString(transactionLimitDescription)
        parcel.writeString(maximumDailyLimit)
        parcel.writeString(maximumTransactionLimit)
        parcel.writeString(dailyLimitAmount)
        parcel.writeString(transactionLimitAmount)
        parcel.writeString(increaseFeeAmount)
        parcel.writeString(decreaseFeeAmount)
        parcel.writeString(limitExpiryDate)
        parcel.writeString(usageAmount)
        parcel.writeString(increaseFeeThreshold)
        parcel.writeString(decreaseFeeThreshold)
        parcel.writeString(temporaryLimitType)
        parcel.writeString(temporaryLimitAmount)
        parcel.writeString(maximumTemporaryLimit)
        parcel.writeString(dateChanged)
        // The nullable Boolean is stored as an int: true writes 1, while false and null both write
        // 0. A null isEditing therefore reads back as false after a round trip, never as null.
        parcel.writeInt(if (isEditing == true) 1 else 0)
    }

    // Zero means no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates the static field named CREATOR to rebuild instances from a Parcel, which is
    // why the companion object carries that name.
    companion object CREATOR : Parcelable.Creator<ListAccountLimitModel> {
        override fun createFromParcel(parcel: Parcel): ListAccountLimitModel {
            return ListAccountLimitModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<ListAccountLimitModel?> {
            return arrayOfNulls(size)
        }
    }
}
