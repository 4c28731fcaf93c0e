package com.garvolin.ppiwallet.activity_razorpay_status;

import android.app.Application;

import d1.b_2;
import d1.z_2;

import app.repository.WalletRepository;

import com.garvolin.ppiwallet.network.models.response.GetProfileResponse;

import state.UiState;

public final class RazorpayStatusViewModel extends b_2 {

    public final WalletRepository repository;

    public final z_2<UiState<GetProfileResponse>> profileResult =
            new z_2<UiState<GetProfileResponse>>();

    /**
     * Same object as profileResult, held under a raw type, so a value set through either is seen
     * through both.
     */
    public final z_2 profileResultExposed = profileResult;


    public RazorpayStatusViewModel(WalletRepository repository, Application application) {
        super(application);
        this.repository = repository;

    }


}
