/*
 * Holds the set-PIN response state for the activity: mutableResponse is a MutableLiveData of
 * UiState wrapping a SetPINReposne, and response refers to the same object under an untyped field.
 * Whatever is set on mutableResponse therefore reaches observers of response, such as the
 * activity's LiveDataObserver.
 */
package com.garvolin.ppiwallet.activity_set_wallet_pin;

import android.app.Application;

import com.garvolin.ppiwallet.network.models.response.SetPINReposne;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.UserRepository;

import state.UiState;

public final class SetWalletViewModel extends AndroidViewModel {
    public final UserRepository repository;
    public final MutableLiveData<UiState<SetPINReposne>> mutableResponse;
    public final MutableLiveData response;

    public SetWalletViewModel(UserRepository walletRepository, Application application) {
        super(application);
        repository = walletRepository;
        mutableResponse = new MutableLiveData<>();
        response = mutableResponse;
    }
}
