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

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Each method is a Kotlin suspend function: the Continuation is the caller's coroutine, and the
 * Object returned is either the result or the suspension marker. All calls are POST with a JSON
 * body. Only the profile calls, pay and validate-vpa take an explicit institute header.
 * ErrorResponseInterceptor sends every call to one secure URL and sets institute to "1", so under
 * it these paths travel only inside the wrapped body.
 */
public interface PpiApi {
    /**
     * Reset, recovery-with-pin and set-wallet-pin share SetPinRequest and SetPINReposne; only the
     * path tells them apart.
     */
    @POST("/service/1.1/profile/reset-pin-recovery")
    Object resetPinRecovery(@Body SetPinRequest setPinRequest, @Header("institute") String str, Continuation<? super Response<SetPINReposne>> continuation);

    @POST("/service/1.1/txn/complaint")
    Object raiseComplaint(@Body RaiseComplaintRequest raiseComplaintRequest, Continuation<? super Response<RaiseComplaintResponse>> continuation);

    /**
     * Checkout confirmation is answered with the same model as razorpay-check-status.
     */
    @POST("/service/1.0/txn/checkout-confirmation")
    Object razorpayCheckoutConfirmation(@Body RazorpayCheckOutConfirmationRequest razorpayCheckOutConfirmationRequest, Continuation<? super Response<RazorpayCheckStatusResponse>> continuation);

    @POST("/service/1.1/txn/pay")
    Object pay(@Body PayRequest payRequest, @Header("institute") String str, Continuation<? super Response<PayResponse>> continuation);

    /**
     * Joining-code validation and registration both send RegistrationRequest.
     */
    @POST("/service/1.1/profile/joining-code-validation")
    Object validateJoiningCode(@Body RegistrationRequest registrationRequest, @Header("institute") String str, Continuation<? super Response<JoiningCodeValidationResponse>> continuation);

    /**
     * The Razorpay calls use the 1.0 path prefix, while the rest use 1.1.
     */
    @POST("/service/1.0/txn/razorpay-check-status")
    Object razorpayCheckStatus(@Body RazorpayCheckStatusRequest razorpayCheckStatusRequest, Continuation<? super Response<RazorpayCheckStatusResponse>> continuation);

    @POST("/service/1.1/profile/recovery-with-pin")
    Object recoverWithPin(@Body SetPinRequest setPinRequest, @Header("institute") String str, Continuation<? super Response<SetPINReposne>> continuation);

    @POST("/service/1.1/txn/list")
    Object transactionHistory(@Body TransactionHistoryRequest transactionHistoryRequest, Continuation<? super Response<TransactionHistoryResponse>> continuation);

    @POST("/service/1.1/profile/set-wallet-pin")
    Object setWalletPin(@Body SetPinRequest setPinRequest, @Header("institute") String str, Continuation<? super Response<SetPINReposne>> continuation);

    @POST("/service/1.1/txn/validate-vpa")
    Object validateVpa(@Body ValidateVPARequest validateVPARequest, @Header("institute") String str, Continuation<? super Response<ValidateVPAResponse>> continuation);

    @POST("/service/1.0/txn/razorpay-order-id")
    Object createRazorpayOrder(@Body CreateRazorpayOrderRequest createRazorpayOrderRequest, Continuation<? super Response<RazorpayOrderResponse>> continuation);

    @POST("/service/1.1/txn/check-status")
    Object checkStatus(@Body CheckStatusRequest checkStatusRequest, Continuation<? super Response<CheckStatusResponse>> continuation);

    @POST("/service/1.1/profile/who")
    Object whoProfile(@Body GetProfileRequest getProfileRequest, @Header("institute") String str, Continuation<? super Response<GetProfileResponse>> continuation);

    @POST("/service/1.1/txn/complaint-status")
    Object checkComplaintStatus(@Body CheckComplaintStatusRequest checkComplaintStatusRequest, Continuation<? super Response<RaiseComplaintCheckResponse>> continuation);

    @POST("/service/1.1/profile/registration")
    Object register(@Body RegistrationRequest registrationRequest, @Header("institute") String str, Continuation<? super Response<RegistrationResponse>> continuation);
}
