package base

import app.repository.GetProfileDetails
import com.garvolin.ppiwallet.activity_razorpay_status.RazorpayStatusViewModel
import com.garvolin.ppiwallet.network.models.request.GetProfileRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import state.UiState

/**
 * The coroutine block that refreshes the profile after a payment: Loading first, then every
 * result of the profile call goes to profileResult.
 */
class ProfileRefreshCoroutine(
    private val viewModel: RazorpayStatusViewModel,
    private val request: GetProfileRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.profileResult.value = UiState.Loading()
        GetProfileDetails(viewModel.repository, request)().flowOn(Dispatchers.IO).collect {
            viewModel.profileResult.value = it
        }
    }
}
