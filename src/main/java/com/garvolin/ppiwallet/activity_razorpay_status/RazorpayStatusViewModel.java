package com.garvolin.ppiwallet.activity_razorpay_status;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.UserRepository;

import com.garvolin.ppiwallet.network.models.response.GetProfileResponse;

import state.UiState;

public final class RazorpayStatusViewModel extends AndroidViewModel {

    public final UserRepository repository;

    public final MutableLiveData<UiState<GetProfileResponse>> profileResult =
            new MutableLiveData<UiState<GetProfileResponse>>();

    /**
     * Same object as profileResult, held under a raw type, so a value set through either is seen
     * through both.
     */
    public final MutableLiveData profileResultExposed = profileResult;


    public RazorpayStatusViewModel(UserRepository repository, Application application) {
        super(application);
        this.repository = repository;

    }

    public final MutableLiveData getProfileResultExposed() {
        return this.profileResultExposed;
    }


}
