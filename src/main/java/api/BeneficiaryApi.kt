package api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryDataModel
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryRequestModel

/**
 * Retrofit endpoints for beneficiaries.
 */
interface BeneficiaryApi {
    /**
     * Lists the client's beneficiaries.
     *
     * @param req The request for client beneficiaries.
     */
    @POST("v1/Beneficiary/ListClientBeneficiary")
    fun listClientBeneficiary(
        @Body req: ListClientBeneficiaryRequestModel
    ): Call<ResponseWrapperModel<Any, KeyModel, ListClientBeneficiaryDataModel>>
}
