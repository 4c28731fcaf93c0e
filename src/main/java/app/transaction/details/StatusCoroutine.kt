package app.transaction.details

import com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsViewModel
import com.garvolin.ppiwallet.network.models.request.CheckStatusRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import app.repository.CheckStatus
import ui.UiState

class StatusCoroutine(private val viewModel : TransactionDetailsViewModel, private val checkStatusRequest : CheckStatusRequest) {

    suspend fun  invoke() {
        // Loading is set before the status request starts. flowOn affects only the upstream, so
        // the writes to mutableCheckStatus happen in the caller's context.
        flow(CheckStatus(viewModel.repository, checkStatusRequest))
            .flowOn(j8.g0_2.b)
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
            // Every emitted value overwrites mutableCheckStatus unchanged.
            viewModel.mutableCheckStatus.value = value
        }
    }
}
