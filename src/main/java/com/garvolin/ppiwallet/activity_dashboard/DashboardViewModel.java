/*
 * Keeps the dashboard's transaction history result in a view model, so the last state outlives a
 * recreated activity. A single MutableLiveData carries the result, with a second, read-only
 * reference to the same object for readers; the repository is passed in by the app component.
 */
package com.garvolin.ppiwallet.activity_dashboard;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.repository.UserRepository;

import com.garvolin.ppiwallet.network.models.response.TransactionHistoryResponse;

import state.UiState;

/**
 * The dashboard's view model. The history load (app/dashboard/TransactionHistoryCoroutine.kt)
 * writes uiState; the dashboard observes the same data as transactionHistoryLiveData.
 */
public final class DashboardViewModel extends AndroidViewModel {
    public final UserRepository repository;
    public final MutableLiveData<UiState<TransactionHistoryResponse>> uiState = new MutableLiveData<>();
    /**
     * The same object as uiState, typed as LiveData, so observers get every value written to
     * uiState but cannot set one through this reference.
     */
    public final LiveData<UiState<TransactionHistoryResponse>> transactionHistoryLiveData = uiState;

    public DashboardViewModel(UserRepository repository, Application application) {
        super(application);
        this.repository = repository;
    }
}
