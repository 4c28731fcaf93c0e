package validate

import app.repository.joiningCodeValidation
import com.garvolin.ppiwallet.activity_validate.ValidateViewModel
import com.garvolin.ppiwallet.network.models.request.RegistrationRequest
import kotlinx.coroutines.CoroutineScope
import state.UiState
import kotlin.coroutines.Continuation

/**
 * Step 1 of the registration, launched in the view model's scope: firstStepResult gets Loading,
 * then the joining code check's result.
 */
class RegisterFirstStepBlock(
    private val viewModel: ValidateViewModel,
    private val request: RegistrationRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.firstStepResult.value = UiState.Loading()
        viewModel.repository.joiningCodeValidation(request).collect {
            viewModel.firstStepResult.value = it
        }
    }
}
