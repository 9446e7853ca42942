package api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ChangeMobilePinRequest
import za.co.zaldetec.finbond.models.request_and_responses.ChangeMobilePinResponseAdvisory
import za.co.zaldetec.finbond.models.request_and_responses.ChangeMobilePinResponseData
import za.co.zaldetec.finbond.models.request_and_responses.RegisterAndActivateMobileDeviceRequest
import za.co.zaldetec.finbond.models.request_and_responses.RegisterAndActivateMobileDeviceResponse
import za.co.zaldetec.finbond.models.request_and_responses.VerifyMobileDeviceAdvisoryModel
import za.co.zaldetec.finbond.models.request_and_responses.VerifyMobileDeviceRequest
import za.co.zaldetec.finbond.models.request_and_responses.VerifyMobilePinRequest
import za.co.zaldetec.finbond.models.request_and_responses.VerifyMobilePinResponseAdvisory
import za.co.zaldetec.finbond.models.request_and_responses.VerifyMobilePinResponseData

/**
 * Retrofit endpoints for device registration and PIN authentication.
 */
interface AuthApi {
    /**
     * Registers and activates the mobile device.
     *
     * @param req The request for registering and activating a mobile device.
     */
    @POST("v1/Auth/RegisterAndActivateMobileDevice")
    fun registerAndActivateMobileDevice(
        @Body req: RegisterAndActivateMobileDeviceRequest
    ): Call<ResponseWrapperModel<Any, KeyModel, RegisterAndActivateMobileDeviceResponse>>

    /**
     * Verifies the mobile device.
     *
     * @param req The request for verifying mobile device credentials.
     */
    @POST("v1/Auth/VerifyMobileDevice")
    fun verifyMobileDevice(
        @Body req: VerifyMobileDeviceRequest
    ): Call<ResponseWrapperModel<VerifyMobileDeviceAdvisoryModel, KeyModel, Any>>

    /**
     * Changes the client's mobile PIN.
     *
     * @param req The request for changing the client's mobile authentication pin.
     */
    @POST("v1/Auth/ChangeMobilePin")
    fun changeMobilePin(
        @Body req: ChangeMobilePinRequest
    ): Call<ResponseWrapperModel<ChangeMobilePinResponseAdvisory, KeyModel, ChangeMobilePinResponseData>>

    /**
     * Verifies the client's mobile PIN.
     *
     * @param req The request for verifying the client's mobile authentication pin.
     */
    @POST("v1/Auth/VerifyMobilePin")
    fun verifyMobilePin(
        @Body req: VerifyMobilePinRequest
    ): Call<ResponseWrapperModel<VerifyMobilePinResponseAdvisory, KeyModel, VerifyMobilePinResponseData>>
}
