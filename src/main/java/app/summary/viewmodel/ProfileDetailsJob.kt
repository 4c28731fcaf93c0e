package app.summary.viewmodel

import app.repository.GetProfileDetails
import kotlinx.coroutines.flow.onStart
import state.UiState
import com.garvolin.ppiwallet.activity_transaction_summary.TransactionSummaryViewModel
import com.garvolin.ppiwallet.network.models.request.GetProfileRequest

/**
 * Suspends until the repository flow completes. mutableProfile gets Loading first, then each
 * emitted state in order.
 */
suspend fun TransactionSummaryViewModel.profileDetailsJob(request: GetProfileRequest) {
    GetProfileDetails(repository, request)().onStart { // onStart callback -> Loading state
        mutableProfile.value = UiState.Loading()
    }.collect { state ->
        // Forward each emitted state to LiveData
        mutableProfile.value = state
    }
}

/** The receipt screen calls the job under this name. */
suspend fun ProfileDetailsJob(viewModel: TransactionSummaryViewModel, request: GetProfileRequest) = viewModel.profileDetailsJob(request)
