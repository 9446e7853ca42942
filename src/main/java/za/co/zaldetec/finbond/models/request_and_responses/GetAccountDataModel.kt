package za.co.zaldetec.finbond.models.request_and_responses

import com.google.gson.annotations.SerializedName

/** One account's details, as v1/Account/GetAccount returns them. */
data class GetAccountDataModel(
    @SerializedName("AccountName")
    var accountName: String?,

    @SerializedName("LedgerBalance")
    var ledgerBalance: String?,

    @SerializedName("AvailableBalance")
    var availableBalance: String?,

    @SerializedName("AccountStatus")
    var accountStatus: String?,

    @SerializedName("LastTransactionDate")
    var lastTransactionDate: String?,

    @SerializedName("AccountStartDate")
    var accountStartDate: String?,

    @SerializedName("ProductCode")
    var productCode: String?
)
