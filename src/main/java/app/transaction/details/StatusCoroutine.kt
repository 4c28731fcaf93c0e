/*
 * Runs the repository's status check as a flow and mirrors it into the view model's check-status
 * state. invoke() shifts the upstream work to the IO dispatcher, writes Loading as the flow
 * starts, then writes each emitted value, so the state ends on the last value emitted.
 */
package app.transaction.details

import com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsViewModel
import com.garvolin.ppiwallet.network.models.request.CheckStatusRequest
import com.garvolin.ppiwallet.network.models.response.CheckStatusResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import app.repository.CheckStatus
import state.UiState

class StatusCoroutine(private val viewModel : TransactionDetailsViewModel, private val checkStatusRequest : CheckStatusRequest) {

    /**
     * Suspends the caller until the flow completes, and any exception thrown by the flow
     * propagates out of invoke.
     */
    suspend fun  invoke() {
        CheckStatus(viewModel.repository, checkStatusRequest)()
            .flowOn(Dispatchers.IO)
            .onStart(StatusLoadingEmitter(viewModel))
            .collect(StatusResultCollector(viewModel))
    }

    private class StatusLoadingEmitter<T> (private val viewModel : TransactionDetailsViewModel) : suspend (FlowCollector<T>) -> Unit {
        override suspend operator fun invoke(collector: FlowCollector<T>) {
            viewModel.mutableCheckStatus.value = UiState.Loading()
        }
    }

    private class StatusResultCollector<T> (private val viewModel : TransactionDetailsViewModel) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Each element overwrites the state, so observers see Loading followed by every
            // emitted value in order.
            viewModel.mutableCheckStatus.value = value as UiState<CheckStatusResponse>?
        }
    }
}

/** The status check the details screen runs; returns once its states are published. */
suspend fun TransactionDetailsViewModel.checkStatus(request: CheckStatusRequest) = StatusCoroutine(this, request).invoke()
