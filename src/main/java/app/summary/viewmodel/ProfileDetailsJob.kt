package app.summary.viewmodel

import app.flow.OnStartFlow
import app.state.UiState
import com.garvolin.ppiwallet.activity_transaction_summary.TransactionSummaryViewModel
import com.garvolin.ppiwallet.network.models.request.GetProfileRequest

/**
 * Suspends until the repository flow completes. mutableProfile gets Loading first, then each
 * emitted state in order.
 */
suspend fun TransactionSummaryViewModel.profileDetailsJob(request: GetProfileRequest) {
    OnStartFlow({ // onStart callback -> Loading state
        mutableProfile.h(UiState.Loading())
    }, repository.getProfileDetails(request)).collect { state ->
        // Forward each emitted state to LiveData
        mutableProfile.h(state)
    }
}
