/*
 * Keeps the two registration step results in one view model, so they survive a recreated screen.
 * Both LiveData fields are created empty and are final, so an observer sees nothing until its step
 * writes a first state. Each step has its own holder, so the registration result never replaces
 * the code check's.
 */
package com.garvolin.ppiwallet.activity_validate;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.UserRepository;

import com.garvolin.ppiwallet.network.models.response.JoiningCodeValidationResponse;
import com.garvolin.ppiwallet.network.models.response.RegistrationResponse;

import state.UiState;

/**
 * Holds the results of the two registration steps: the joining code check and the registration.
 */
public final class ValidateViewModel extends AndroidViewModel {

    public final UserRepository repository;

    public final MutableLiveData<UiState<JoiningCodeValidationResponse>> firstStepResult;

    public final MutableLiveData<UiState<RegistrationResponse>> secondStepResult;

    public ValidateViewModel(UserRepository repository, Application application) {
        super(application);
        this.repository = repository;
        this.firstStepResult = new MutableLiveData<>();
        this.secondStepResult = new MutableLiveData<>();
    }
}
