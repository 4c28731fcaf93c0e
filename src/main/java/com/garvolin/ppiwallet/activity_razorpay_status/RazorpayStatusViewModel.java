/*
 * Keeps a UserRepository and one LiveData holder for a profile UiState. Nothing in this class
 * fills that holder.
 */
package com.garvolin.ppiwallet.activity_razorpay_status;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.UserRepository;

import com.garvolin.ppiwallet.network.models.response.GetProfileResponse;

import state.UiState;

public final class RazorpayStatusViewModel extends AndroidViewModel {

    public final UserRepository repository;

    /**
     * It stays null until outside code sets a value, so observers must handle an initial null.
     */
    public final MutableLiveData<UiState<GetProfileResponse>> profileResult =
            new MutableLiveData<UiState<GetProfileResponse>>();



    public RazorpayStatusViewModel(UserRepository repository, Application application) {
        super(application);
        this.repository = repository;

    }


}
