/*
 * Keeps state for a pay screen: a repository reference, a minimum and maximum amount that start at
 * 1 and 25000, and one pay-result LiveData reachable under two names.
 */
package com.garvolin.ppiwallet.activity_transaction;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.UserRepository;

import com.garvolin.ppiwallet.network.models.response.PayResponse;

import state.UiState;

public final class TransactionViewModel extends AndroidViewModel {
    
    public final UserRepository repository;
    /**
     * Both limits are public and mutable, and nothing in this class checks an amount against them.
     */
    public float minAmount;
    public float maxAmount;
    
    public final MutableLiveData<UiState<PayResponse>> mutablePayResult;
    /**
     * This is the same object as mutablePayResult, not a copy or a read-only view, so a value
     * posted to either is seen through both.
     */
    public final MutableLiveData<UiState<PayResponse>> payResult;
    
    public TransactionViewModel(UserRepository repository, Application application) {
        super(application);
        this.repository = repository;
        this.minAmount = 1.0f;
        this.maxAmount = 25000.0f;
        this.mutablePayResult = new MutableLiveData<>();
        this.payResult = mutablePayResult;
    }
}
