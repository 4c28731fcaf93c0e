/*
 * Keeps state for a transaction details screen: a repository reference and two LiveData holders,
 * one for a status check result and one for a complaint check result. Each holder is a single
 * object reachable under two field names, and nothing in this class posts a value to either of
 * them.
 */
package com.garvolin.ppiwallet.activity_transaction_details;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.UserRepository;

import com.garvolin.ppiwallet.network.models.response.CheckStatusResponse;
import com.garvolin.ppiwallet.network.models.response.RaiseComplaintCheckResponse;

import state.UiState;

public final class TransactionDetailsViewModel extends AndroidViewModel {
    
    public final UserRepository repository;
    
    public final MutableLiveData<UiState<CheckStatusResponse>> mutableCheckStatus;
    /**
     * The same instance as mutableCheckStatus, so observers of this field see whatever is set on
     * the other.
     */
    public final MutableLiveData<UiState<CheckStatusResponse>> checkStatus;
    
    public final MutableLiveData<UiState<RaiseComplaintCheckResponse>> mutableComplaintCheck;
    /**
     * The same instance as mutableComplaintCheck, assigned right after it is created.
     */
    public final MutableLiveData<UiState<RaiseComplaintCheckResponse>> complaintCheck;
    
    public TransactionDetailsViewModel(UserRepository repository, Application application) {
        super(application);
        this.repository = repository;
        this.mutableCheckStatus = new MutableLiveData<>();
        this.checkStatus = mutableCheckStatus;
        this.mutableComplaintCheck = new MutableLiveData<>();
        this.complaintCheck = mutableComplaintCheck;
    }
}
