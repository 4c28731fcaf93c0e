package app.pin

import app.repository.setTransactionPIN
import com.garvolin.ppiwallet.activity_set_wallet_pin.SetWalletViewModel
import com.garvolin.ppiwallet.network.models.request.SetPinRequest
import kotlinx.coroutines.CoroutineScope
import state.UiState

/**
 * The launch block of the PIN submit: response gets Loading first, then the server's answer for
 * the given action.
 */
class SubmitPinJob(
    private val viewModel: SetWalletViewModel,
    private val request: SetPinRequest,
    private val action: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableResponse.value = UiState.Loading()
        viewModel.repository.setTransactionPIN(request, action).collect {
            viewModel.mutableResponse.value = it
        }
    }
}
