/*
 * Holds the user repository and a LiveData for the result of raising a complaint, for the
 * raise-dispute screen. The result holder is created empty in the constructor, and nothing in this
 * class posts to it.
 */
package com.garvolin.ppiwallet.activity_raise_dispute;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garvolin.ppiwallet.network.models.response.RaiseComplaintResponse;

import app.repository.UserRepository;

import state.UiState;

public final class RaiseDisputeViewModel extends AndroidViewModel {
   public final UserRepository repository;
   public final MutableLiveData<UiState<RaiseComplaintResponse>> raiseComplaintResult;

   public RaiseDisputeViewModel(UserRepository repository, Application application) {
      super(application);
      this.repository = repository;
      this.raiseComplaintResult = new MutableLiveData<>();
   }
}
