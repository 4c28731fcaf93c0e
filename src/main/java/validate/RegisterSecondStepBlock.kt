package validate

import app.repository.GetRegisterApi
import com.garvolin.ppiwallet.activity_validate.ValidateViewModel
import com.garvolin.ppiwallet.network.models.request.RegistrationRequest
import kotlinx.coroutines.CoroutineScope
import state.UiState
import kotlin.coroutines.Continuation

/**
 * Step 2 of the registration, launched in the view model's scope: secondStepResult gets Loading,
 * then the registration's result.
 */
class RegisterSecondStepBlock(
    private val viewModel: ValidateViewModel,
    private val request: RegistrationRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.secondStepResult.value = UiState.Loading()
        GetRegisterApi(viewModel.repository, request)().collect {
            viewModel.secondStepResult.value = it
        }
    }
}
