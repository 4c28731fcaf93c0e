/*
 * Runs the repository's complaint-status check as a flow and publishes its progress into the view
 * model's complaint-check state. invoke() builds the flow and moves its upstream work to the IO
 * dispatcher. It writes Loading before the first element, then writes each emitted value into that
 * same state. The nested start hook and collector hold only the view model they write to.
 */
package app.transaction.details

import com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsViewModel
import com.garvolin.ppiwallet.network.models.request.CheckComplaintStatusRequest
import com.garvolin.ppiwallet.network.models.response.RaiseComplaintCheckResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import app.repository.CheckComplaintStatus
import state.UiState

class ComplaintStatusCoroutine(private val viewModel : TransactionDetailsViewModel, private val complaintCheckRequest : CheckComplaintStatusRequest) {

    /**
     * Returns only when the flow completes. Because onStart sits after flowOn, the Loading write
     * runs in the caller's context rather than on IO.
     */
    suspend fun invoke() {
        CheckComplaintStatus(viewModel.repository, complaintCheckRequest)()
            .flowOn(Dispatchers.IO)
            .onStart(ComplaintStatusLoadingEmitter(viewModel))
            .collect(ComplaintStatusResultCollector(viewModel))
    }

    private class ComplaintStatusLoadingEmitter<T> (private val viewModel : TransactionDetailsViewModel) : suspend (FlowCollector<T>) -> Unit {
        override suspend operator fun invoke(collector: FlowCollector<T>) {
            viewModel.mutableComplaintCheck.value = UiState.Loading()
        }
    }

    private class ComplaintStatusResultCollector<T> (private val viewModel : TransactionDetailsViewModel) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            viewModel.mutableComplaintCheck.value = value as UiState<RaiseComplaintCheckResponse>?
        }
    }
}

/** The complaint-status check the details screen runs; returns once its states are published. */
suspend fun TransactionDetailsViewModel.complaintStatus(request: CheckComplaintStatusRequest) = ComplaintStatusCoroutine(this, request).invoke()
