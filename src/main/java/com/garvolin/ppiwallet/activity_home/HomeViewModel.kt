/*
 * Keeps the launcher's profile fetch result in a view model so it outlives a recreated activity.
 * The repository comes from the app component, and uiState holds no value until the fetch writes
 * its first state.
 */
package com.garvolin.ppiwallet.activity_home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.repository.UserRepository
import com.garvolin.ppiwallet.network.models.response.GetProfileResponse
import state.UiState

/**
 * Holds the returning user's profile fetch (app/home/ProfileCoroutine.kt fills uiState).
 */
class HomeViewModel(val repository: UserRepository, application: Application) : AndroidViewModel(application) {
    val uiState = MutableLiveData<UiState<GetProfileResponse>>()
}
