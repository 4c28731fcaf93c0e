/*
 * Keeps state for a transaction summary screen: a repository reference plus two LiveData holders,
 * one for a profile result and one for a status check result. Each holder is created once in the
 * constructor and is also stored under a second field name that points to the same object.
 */
package com.garvolin.ppiwallet.activity_transaction_summary;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.UserRepository;

import com.garvolin.ppiwallet.network.models.response.CheckStatusResponse;
import com.garvolin.ppiwallet.network.models.response.GetProfileResponse;

import state.UiState;

public final class TransactionSummaryViewModel extends AndroidViewModel {
    
    public final UserRepository repository;
    
    public final MutableLiveData<UiState<GetProfileResponse>> mutableProfile;
    /**
     * The same object as mutableProfile, so a value set on one is seen through the other.
     */
    public final MutableLiveData<UiState<GetProfileResponse>> profile;
    
    public final MutableLiveData<UiState<CheckStatusResponse>> mutableCheckStatus;
    /**
     * The same object as mutableCheckStatus, assigned right after it is created.
     */
    public final MutableLiveData<UiState<CheckStatusResponse>> checkStatus;
    
    public TransactionSummaryViewModel(UserRepository repository, Application application) {
        super(application);
        this.repository = repository;
        this.mutableProfile = new MutableLiveData<>();
        this.profile = mutableProfile;
        this.mutableCheckStatus = new MutableLiveData<>();
        this.checkStatus = mutableCheckStatus;
    }
}
