/*
 * Declares the wallet server's endpoints for Retrofit. Each suspend method posts its request
 * object as the body to a fixed path and returns the raw Response, so a non-2xx reply comes back
 * rather than being thrown, while a network failure surfaces as an exception.
 * UserRepository.safeCall turns both outcomes into a UiState. Methods with an institute argument
 * send it as a header, and Retrofit leaves that header out when the value is null.
 */
package app.interceptor;

import com.garvolin.ppiwallet.network.models.request.CheckComplaintStatusRequest;
import com.garvolin.ppiwallet.network.models.request.CheckStatusRequest;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrderRequest;
import com.garvolin.ppiwallet.network.models.request.GetProfileRequest;
import com.garvolin.ppiwallet.network.models.request.PayRequest;
import com.garvolin.ppiwallet.network.models.request.RaiseComplaintRequest;
import com.garvolin.ppiwallet.network.models.request.RazorpayCheckOutConfirmationRequest;
import com.garvolin.ppiwallet.network.models.request.RazorpayCheckStatusRequest;
import com.garvolin.ppiwallet.network.models.request.RegistrationRequest;
import com.garvolin.ppiwallet.network.models.request.SetPinRequest;
import com.garvolin.ppiwallet.network.models.request.TransactionHistoryRequest;
import com.garvolin.ppiwallet.network.models.request.ValidateVPARequest;
import com.garvolin.ppiwallet.network.models.response.CheckStatusResponse;
import com.garvolin.ppiwallet.network.models.response.GetProfileResponse;
import com.garvolin.ppiwallet.network.models.response.JoiningCodeValidationResponse;
import com.garvolin.ppiwallet.network.models.response.PayResponse;
import com.garvolin.ppiwallet.network.models.response.RaiseComplaintCheckResponse;
import com.garvolin.ppiwallet.network.models.response.RaiseComplaintResponse;
import com.garvolin.ppiwallet.network.models.response.RazorpayCheckStatusResponse;
import com.garvolin.ppiwallet.network.models.response.RazorpayOrderResponse;
import com.garvolin.ppiwallet.network.models.response.RegistrationResponse;
import com.garvolin.ppiwallet.network.models.response.SetPINReposne;
import com.garvolin.ppiwallet.network.models.response.TransactionHistoryResponse;
import com.garvolin.ppiwallet.network.models.response.ValidateVPAResponse;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Each method is a suspend function that returns the server's Response. All calls are POST with
 * a JSON body. Only the profile calls, pay and validate-vpa take an explicit institute header.
 * ErrorResponseInterceptor sends every call to one secure URL and sets institute to "1", so under
 * it these paths travel only inside the wrapped body.
 */
public interface PpiApi {
    /**
     * Reset, recovery-with-pin and set-wallet-pin share SetPinRequest and SetPINReposne; only the
     * path tells them apart.
     */
    @POST("/service/1.1/profile/reset-pin-recovery")
    suspend fun resetPinRecovery(@Body setPinRequest: SetPinRequest, @Header("institute") institute: String?): Response<SetPINReposne>

    /**
     * Raising a complaint returns RaiseComplaintResponse, while the complaint-status call further
     * down returns RaiseComplaintCheckResponse.
     */
    @POST("/service/1.1/txn/complaint")
    suspend fun raiseComplaint(@Body raiseComplaintRequest: RaiseComplaintRequest): Response<RaiseComplaintResponse>

    /**
     * Checkout confirmation is answered with the same model as razorpay-check-status.
     */
    @POST("/service/1.0/txn/checkout-confirmation")
    suspend fun razorpayCheckoutConfirmation(@Body razorpayCheckOutConfirmationRequest: RazorpayCheckOutConfirmationRequest): Response<RazorpayCheckStatusResponse>

    /**
     * The body of a non-2xx Response is null; the reply's content is then read through errorBody.
     */
    @POST("/service/1.1/txn/pay")
    suspend fun pay(@Body payRequest: PayRequest, @Header("institute") institute: String?): Response<PayResponse>

    /**
     * Joining-code validation and registration both send RegistrationRequest.
     */
    @POST("/service/1.1/profile/joining-code-validation")
    suspend fun validateJoiningCode(@Body registrationRequest: RegistrationRequest, @Header("institute") institute: String?): Response<JoiningCodeValidationResponse>

    /**
     * The Razorpay calls use the 1.0 path prefix, while the rest use 1.1.
     */
    @POST("/service/1.0/txn/razorpay-check-status")
    suspend fun razorpayCheckStatus(@Body razorpayCheckStatusRequest: RazorpayCheckStatusRequest): Response<RazorpayCheckStatusResponse>

    /**
     * This takes the same request and response types as reset and set-wallet-pin, so passing the
     * wrong method compiles without error.
     */
    @POST("/service/1.1/profile/recovery-with-pin")
    suspend fun recoverWithPin(@Body setPinRequest: SetPinRequest, @Header("institute") institute: String?): Response<SetPINReposne>

    /**
     * Transaction history sends no institute header. Its rows are what the history adapter shows.
     */
    @POST("/service/1.1/txn/list")
    suspend fun transactionHistory(@Body transactionHistoryRequest: TransactionHistoryRequest): Response<TransactionHistoryResponse>

    /**
     * Setting the wallet PIN takes a nullable institute; passing null sends the call without that
     * header.
     */
    @POST("/service/1.1/profile/set-wallet-pin")
    suspend fun setWalletPin(@Body setPinRequest: SetPinRequest, @Header("institute") institute: String?): Response<SetPINReposne>

    /**
     * VPA validation is one of the txn calls that carries the institute header.
     */
    @POST("/service/1.1/txn/validate-vpa")
    suspend fun validateVpa(@Body validateVPARequest: ValidateVPARequest, @Header("institute") institute: String?): Response<ValidateVPAResponse>

    /**
     * Order creation sits under the 1.0 prefix, like the other two razorpay calls.
     */
    @POST("/service/1.0/txn/razorpay-order-id")
    suspend fun createRazorpayOrder(@Body createRazorpayOrderRequest: CreateRazorpayOrderRequest): Response<RazorpayOrderResponse>

    /**
     * This is the 1.1 check-status, separate from razorpay-check-status, with its own request and
     * response models.
     */
    @POST("/service/1.1/txn/check-status")
    suspend fun checkStatus(@Body checkStatusRequest: CheckStatusRequest): Response<CheckStatusResponse>

    /**
     * The profile lookup returns GetProfileResponse and takes the institute header.
     */
    @POST("/service/1.1/profile/who")
    suspend fun whoProfile(@Body getProfileRequest: GetProfileRequest, @Header("institute") institute: String?): Response<GetProfileResponse>

    /**
     * Complaint status has no institute header.
     */
    @POST("/service/1.1/txn/complaint-status")
    suspend fun checkComplaintStatus(@Body checkComplaintStatusRequest: CheckComplaintStatusRequest): Response<RaiseComplaintCheckResponse>

    /**
     * Registration posts the same RegistrationRequest type as joining-code validation but returns
     * RegistrationResponse.
     */
    @POST("/service/1.1/profile/registration")
    suspend fun register(@Body registrationRequest: RegistrationRequest, @Header("institute") institute: String?): Response<RegistrationResponse>
}
