package api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListBankBranchDataModel
import za.co.zaldetec.finbond.models.request_and_responses.ListBankBranchRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.ListBankDefaultBranchDataModel
import za.co.zaldetec.finbond.models.request_and_responses.ListBankDefaultBranchRequestModel

/**
 * Retrofit endpoints for bank data.
 */
interface BankApi {
    /**
     * Lists bank branches.
     *
     * @param req The request for a list of bank branches.
     */
    @POST("v1/Bank/ListBankBranch")
    fun listBankBranch(
        @Body req: ListBankBranchRequestModel
    ): Call<ResponseWrapperModel<Any, KeyModel, ListBankBranchDataModel>>

    /**
     * Lists the default bank branches.
     *
     * @param req The request for default bank branches.
     */
    @POST("v1/Bank/ListBankDefaultBranch")
    fun listBankDefaultBranch(
        @Body req: ListBankDefaultBranchRequestModel
    ): Call<ResponseWrapperModel<Any, KeyModel, ListBankDefaultBranchDataModel>>
}
