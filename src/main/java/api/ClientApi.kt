package api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ChangeClientRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.GetClientRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.GetClientResponseDataModel

/**
 * Retrofit endpoints for client data.
 */
interface ClientApi {
    /**
     * Retrieves the client's information.
     *
     * @param req The client data request.
     */
    @POST("v1/Client/GetClient")
    fun getClient(
        @Body req: GetClientRequestModel
    ): Call<ResponseWrapperModel<Any, KeyModel, GetClientResponseDataModel>>

    /**
     * Changes the client's data.
     *
     * @param req The request for updating a client's data.
     */
    @POST("v1/Client/ChangeClient")
    fun changeClient(
        @Body req: ChangeClientRequestModel
    ): Call<ResponseWrapperModel<Any, KeyModel, Any>>
}
