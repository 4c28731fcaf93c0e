package com.garvolin.ppiwallet.activity_razorpay_checkout;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.UserRepository;

import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrder;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrderRequest;
import com.garvolin.ppiwallet.network.models.response.CreateRazorpayOrderResponse;
import com.garvolin.ppiwallet.network.models.response.RazorpayCheckStatusResponse;
import com.garvolin.ppiwallet.network.models.response.RazorpayOrderResponse;

import kotlin.Pair;

import state.UiState;

public final class RazorpayCheckoutViewModel extends AndroidViewModel {

    public final UserRepository repository;
    public final String tag = "RazorpayCheckoutViewModel";

    public final MutableLiveData<Pair<CreateRazorpayOrder, UiState<CreateRazorpayOrderResponse>>> createOrderResult =
            new MutableLiveData<Pair<CreateRazorpayOrder, UiState<CreateRazorpayOrderResponse>>>();
    /**
     * Each ...Exposed field is the same object as the typed field above it, held under a raw type,
     * so a value set through one is read through the other.
     */
    public final MutableLiveData createOrderResultExposed = createOrderResult;

    public final MutableLiveData<Pair<CreateRazorpayOrderRequest, UiState<RazorpayOrderResponse>>> razorpayOrderResult =
            new MutableLiveData<Pair<CreateRazorpayOrderRequest, UiState<RazorpayOrderResponse>>>();
    public final MutableLiveData razorpayOrderResultExposed = razorpayOrderResult;
    public final MutableLiveData<UiState<RazorpayCheckStatusResponse>> checkStatusResult =
            new MutableLiveData<UiState<RazorpayCheckStatusResponse>>();
    public final MutableLiveData checkStatusResultExposed = checkStatusResult;
    /**
     * Check and verify results share a response type but live in separate holders, so one never
     * overwrites the other.
     */
    public final MutableLiveData<UiState<RazorpayCheckStatusResponse>> verifyStatusResult =
            new MutableLiveData<UiState<RazorpayCheckStatusResponse>>();
    public final MutableLiveData verifyStatusResultExposed = verifyStatusResult;
    // The activity observes the same four holders under these names.
    public final MutableLiveData orderResult = createOrderResult;
    public final MutableLiveData checkoutResult = razorpayOrderResult;
    public final MutableLiveData statusResult = checkStatusResult;
    public final MutableLiveData confirmationResult = verifyStatusResult;


    /**
     * The application goes to b_2 and the repository is kept as passed; neither is replaced later.
     */
    public RazorpayCheckoutViewModel(UserRepository repository,
                                     Application application) {
        super(application);
        this.repository = repository;

    }




}
