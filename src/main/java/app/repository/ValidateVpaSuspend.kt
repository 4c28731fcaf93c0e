package app.repository

import com.garvolin.ppiwallet.network.models.request.ValidateVPARequest
import com.garvolin.ppiwallet.network.models.response.ValidateVPAResponse
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/**
 * The body of the validate-vpa flow: each collection sends the request once and emits its result.
 */
class ValidateVpaSuspend(
    private val repository: UserRepository,
    private val request: ValidateVPARequest
) : suspend (FlowCollector<UiState<ValidateVPAResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UiState<ValidateVPAResponse>>) {
        // Same fixed "1" as the other calls that take it.
        collector.emit(repository.safeCall { repository.ppiApi.validateVpa(request, "1") })
    }
}
