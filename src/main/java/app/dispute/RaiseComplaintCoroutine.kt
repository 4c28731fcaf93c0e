/*
 * Sends a complaint through the repository's raiseComplaint flow on the IO dispatcher and mirrors
 * its states into raiseComplaintResult, starting with Loading.
 */
package app.dispute

import app.repository.raiseComplaint
import state.UiState
import com.garvolin.ppiwallet.activity_raise_dispute.RaiseDisputeViewModel
import com.garvolin.ppiwallet.network.models.request.RaiseComplaintRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class RaiseComplaintCoroutine(private val viewModel: RaiseDisputeViewModel, private val request: RaiseComplaintRequest) {

    suspend fun execute() {
        viewModel.repository.raiseComplaint(request).flowOn(
            Dispatchers.IO
        ).onStart {
            viewModel.raiseComplaintResult.value = UiState.Loading()
        }.collect {
            // Each emitted state overwrites the previous one. execute suspends until the flow
            // ends, and an exception from the flow reaches the caller through collect.
            viewModel.raiseComplaintResult.value = it
        }
    }
}
