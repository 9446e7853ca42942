package api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentBatchRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.AddOnceOffPaymentRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.MultipleBeneficiaryResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.OwnAccountTransferRequest

/**
 * Retrofit endpoints for payments and transfers.
 */
interface PaymentApi {
    /**
     * Transfers funds between the client's own accounts.
     *
     * @param req The request for a transfer between two client accounts.
     */
    @POST("v1/Payment/AddClientTransfer")
    fun addClientTransfer(
        @Body req: OwnAccountTransferRequest
    ): Call<ResponseWrapperModel<Any, OwnAccountTransferRequest, Any>>

    /**
     * Pays several of the client's beneficiaries in one batch.
     *
     * @param req The request for making a payment to multiple of the client's beneficiaries.
     */
    @POST("v2/Payment/AddClientBeneficiaryPaymentBatch")
    fun addClientBeneficiaryPaymentBatch(
        @Body req: AddClientBeneficiaryPaymentBatchRequestModel
    ): Call<MultipleBeneficiaryResponseWrapperModel>

    /**
     * Pays one of the client's beneficiaries.
     *
     * @param req The request for making a payment to the client's beneficiary.
     */
    @POST("v2/Payment/AddClientBeneficiaryPayment")
    fun addClientBeneficiaryPayment(
        @Body req: AddClientBeneficiaryPaymentRequestModel
    ): Call<ResponseWrapperModel<Any, KeyModel, Any>>

    /**
     * Makes a once-off payment from the client's account.
     *
     * @param req The request for making a once off payment from the client's account.
     */
    @POST("v2/Payment/AddClientOnceOffPayment")
    fun addClientOnceOffPayment(
        @Body req: AddOnceOffPaymentRequestModel
    ): Call<ResponseWrapperModel<Any, AddOnceOffPaymentRequestModel, Any>>
}
