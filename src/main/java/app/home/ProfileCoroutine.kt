/*
 * Fetches profile details for the home screen. It builds a GetProfileRequest from the device and
 * user and invokes GetProfileDetails on the repository. uiState becomes Loading when collection
 * starts, then mirrors every emitted state.
 */
package app.home

import app.repository.GetProfileDetails
import state.UiState
import com.garvolin.ppiwallet.activity_home.HomeViewModel
import com.garvolin.ppiwallet.network.models.request.Device
import com.garvolin.ppiwallet.network.models.request.GetProfileRequest
import com.garvolin.ppiwallet.network.models.request.User
import kotlinx.coroutines.flow.onStart

internal suspend fun HomeViewModel.profileCoroutine(device: Device, user: User) {
    val wrapper = GetProfileDetails(repository, GetProfileRequest(device = device, user = user))()
        .onStart {
            this@profileCoroutine.uiState.value = UiState.Loading()
        }
    wrapper.collect {
        this@profileCoroutine.uiState.value = it
    }
}
