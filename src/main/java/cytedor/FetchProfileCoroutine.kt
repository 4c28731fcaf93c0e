package cytedor

import app.repository.GetProfileDetails
import com.garvolin.ppiwallet.activity_upi_ready.CyteDorViewModel
import com.garvolin.ppiwallet.network.models.request.GetProfileRequest
import kotlinx.coroutines.CoroutineScope
import state.UiState

/**
 * The launch block of the profile fetch: profile gets Loading first, then the server's answer.
 */
class FetchProfileCoroutine(
    private val viewModel: CyteDorViewModel,
    private val request: GetProfileRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableProfile.value = UiState.Loading()
        GetProfileDetails(viewModel.repository, request)().collect {
            viewModel.mutableProfile.value = it
        }
    }
}
