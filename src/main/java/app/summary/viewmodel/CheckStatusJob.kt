package app.summary.viewmodel

import app.repository.CheckStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import state.UiState
import com.garvolin.ppiwallet.activity_transaction_summary.TransactionSummaryViewModel
import com.garvolin.ppiwallet.network.models.request.CheckStatusRequest

/**
 * Suspends until the upstream flow completes. Loading always reaches mutableCheckStatus before any
 * state from CheckStatus.
 */
suspend fun TransactionSummaryViewModel.checkStatusJob(request: CheckStatusRequest) {
    CheckStatus(repository, request)().flowOn(Dispatchers.IO).onStart { // onStart callback -> Loading state
        mutableCheckStatus.value = UiState.Loading()
    }.collect { state ->
        // Forward each emitted state to LiveData
        mutableCheckStatus.value = state
    }
}

/** The receipt screen calls the job under this name. */
suspend fun CheckStatusJob(viewModel: TransactionSummaryViewModel, request: CheckStatusRequest) = viewModel.checkStatusJob(request)
