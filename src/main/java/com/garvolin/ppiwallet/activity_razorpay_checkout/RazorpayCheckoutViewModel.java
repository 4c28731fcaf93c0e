/*
 * Holds a UserRepository and four MutableLiveData holders for order creation, order, check-status
 * and verify-status results. No code in this class writes any of them. Values must be set from
 * outside, and observers see null until then.
 */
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

    /**
     * The field is public, so callers can reach the repository directly as well as through this
     * ViewModel.
     */
    public final UserRepository repository;
    /**
     * A fixed tag string. Nothing in this class reads it.
     */
    public final String tag = "RazorpayCheckoutViewModel";

    /**
     * Each emitted value pairs a CreateRazorpayOrder with a UiState, so one observer receives both
     * in a single update.
     */
    public final MutableLiveData<Pair<CreateRazorpayOrder, UiState<CreateRazorpayOrderResponse>>> createOrderResult =
            new MutableLiveData<Pair<CreateRazorpayOrder, UiState<CreateRazorpayOrderResponse>>>();

    /**
     * This works like createOrderResult, but the UiState is paired with a
     * CreateRazorpayOrderRequest instead.
     */
    public final MutableLiveData<Pair<CreateRazorpayOrderRequest, UiState<RazorpayOrderResponse>>> razorpayOrderResult =
            new MutableLiveData<Pair<CreateRazorpayOrderRequest, UiState<RazorpayOrderResponse>>>();
    /**
     * This field and verifyStatusResult share the same element type, so which holder gets set is
     * the only thing that tells check results from verify results.
     */
    public final MutableLiveData<UiState<RazorpayCheckStatusResponse>> checkStatusResult =
            new MutableLiveData<UiState<RazorpayCheckStatusResponse>>();
    public final MutableLiveData<UiState<RazorpayCheckStatusResponse>> verifyStatusResult =
            new MutableLiveData<UiState<RazorpayCheckStatusResponse>>();


    /**
     * The application goes to AndroidViewModel and the repository is kept as passed; neither is
     * replaced later.
     */
    public RazorpayCheckoutViewModel(UserRepository repository,
                                     Application application) {
        super(application);
        this.repository = repository;

    }




}
