/*
 * Keeps a repository reference and a single profile-result LiveData for its screen, stored under
 * two field names.
 */
package com.garvolin.ppiwallet.activity_upi_ready;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.UserRepository;

import com.garvolin.ppiwallet.network.models.response.GetProfileResponse;

import state.UiState;

public final class CyteDorViewModel extends AndroidViewModel {
    
    public final UserRepository repository;
    
    public final MutableLiveData<UiState<GetProfileResponse>> mutableProfile;
    /**
     * The same instance as mutableProfile, not a separate read-only copy.
     */
    public final MutableLiveData<UiState<GetProfileResponse>> profile;
    
    public CyteDorViewModel(UserRepository repository, Application application) {
        super(application);
        this.repository = repository;
        this.mutableProfile = new MutableLiveData<>();
        this.profile = mutableProfile;
    }
}
