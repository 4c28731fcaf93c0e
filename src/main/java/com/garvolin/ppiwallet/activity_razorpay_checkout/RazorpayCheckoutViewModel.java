package com.garvolin.ppiwallet.activity_razorpay_checkout;

import android.app.Application;

import d1.b_2;
import d1.z_2;

import app.repository.WalletRepository;

import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrder;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrderRequest;
import com.garvolin.ppiwallet.network.models.response.CreateRazorpayOrderResponse;
import com.garvolin.ppiwallet.network.models.response.RazorpayCheckStatusResponse;
import com.garvolin.ppiwallet.network.models.response.RazorpayOrderResponse;

import result.RequestResult;

import state.UiState;

public final class RazorpayCheckoutViewModel extends b_2 {

    public final WalletRepository repository;
    public final String tag = "RazorpayCheckoutViewModel";

    public final z_2<RequestResult<CreateRazorpayOrder, UiState<CreateRazorpayOrderResponse>>> createOrderResult =
            new z_2<RequestResult<CreateRazorpayOrder, UiState<CreateRazorpayOrderResponse>>>();
    /**
     * Each ...Exposed field is the same object as the typed field above it, held under a raw type,
     * so a value set through one is read through the other.
     */
    public final z_2 createOrderResultExposed = createOrderResult;

    public final z_2<RequestResult<CreateRazorpayOrderRequest, UiState<RazorpayOrderResponse>>> razorpayOrderResult =
            new z_2<RequestResult<CreateRazorpayOrderRequest, UiState<RazorpayOrderResponse>>>();
    public final z_2 razorpayOrderResultExposed = razorpayOrderResult;
    public final z_2<UiState<RazorpayCheckStatusResponse>> checkStatusResult =
            new z_2<UiState<RazorpayCheckStatusResponse>>();
    public final z_2 checkStatusResultExposed = checkStatusResult;
    /**
     * Check and verify results share a response type but live in separate holders, so one never
     * overwrites the other.
     */
    public final z_2<UiState<RazorpayCheckStatusResponse>> verifyStatusResult =
            new z_2<UiState<RazorpayCheckStatusResponse>>();
    public final z_2 verifyStatusResultExposed = verifyStatusResult;


    /**
     * The application goes to b_2 and the repository is kept as passed; neither is replaced later.
     */
    public RazorpayCheckoutViewModel(WalletRepository repository,
                                     Application application) {
        super(application);
        this.repository = repository;

    }




}
