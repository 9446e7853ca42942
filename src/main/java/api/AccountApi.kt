package api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ChangeAccountLimitDataModel
import za.co.zaldetec.finbond.models.request_and_responses.ChangeAccountLimitRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.ChangeAccountRequest
import za.co.zaldetec.finbond.models.request_and_responses.GetAccountDataModel
import za.co.zaldetec.finbond.models.request_and_responses.GetAccountRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.GetTransactionHistoryModelRequest
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountHolderModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitDataModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.TransactionHistoryModelListResponse

/**
 * Retrofit endpoints for account operations.
 */
interface AccountApi {
    /**
     * Lists the client's accounts.
     *
     * @param req The request for the client's account data.
     */
    @POST("v1/Account/ListAccount")
    fun listAccount(
        @Body req: ListAccountRequestModel
    ): Call<ResponseWrapperModel<Any, KeyModel, ListAccountHolderModel>>

    /**
     * Changes an account.
     *
     * @param req The request for changing the client's account data.
     */
    @POST("v1/Account/ChangeAccount")
    fun changeAccount(
        @Body req: ChangeAccountRequest
    ): Call<ResponseWrapperModel<Any, KeyModel, Any>>

    /**
     * Lists the transactions of an account.
     *
     * @param req The request for retrieving a client's transaction history.
     */
    @POST("v1/Account/ListAccountTransaction")
    fun listAccountTransactions(
        @Body req: GetTransactionHistoryModelRequest
    ): Call<ResponseWrapperModel<Any, Any, TransactionHistoryModelListResponse>>

    /**
     * Changes the limits of an account.
     *
     * @param req The [ChangeAccountLimitRequestModel] request for updating a client's transaction account limit.
     */
    @POST("v1/Account/ChangeAccountLimit")
    fun changeAccountLimit(
        @Body req: ChangeAccountLimitRequestModel
    ): Call<ResponseWrapperModel<Any, KeyModel, ChangeAccountLimitDataModel>>

    /**
     * Retrieves a single account.
     *
     * @param req The request for retrieving a client's account.
     */
    @POST("v1/Account/GetAccount")
    fun getAccount(
        @Body req: GetAccountRequestModel
    ): Call<ResponseWrapperModel<Any, KeyModel, GetAccountDataModel>>

    /**
     * Lists the limits of an account.
     *
     * @param req The request for retrieving a client's account transaction limit.
     */
    @POST("v1/Account/ListAccountLimit")
    fun listAccountLimit(
        @Body req: ListAccountLimitRequestModel
    ): Call<ResponseWrapperModel<Any, KeyModel, ListAccountLimitDataModel>>
}
