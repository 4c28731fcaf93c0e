package app.summary.viewmodel

import app.flow.FlowBuilder
import app.flow.OnStartFlow
import app.repository.CheckStatus
import app.state.UiState
import app.util.ScreenshotUtils
import com.garvolin.ppiwallet.activity_transaction_summary.TransactionSummaryViewModel
import com.garvolin.ppiwallet.network.models.request.CheckStatusRequest
import j8.g0_2

/**
 * Suspends until the upstream flow completes. Loading always reaches mutableCheckStatus before any
 * state from CheckStatus.
 */
suspend fun TransactionSummaryViewModel.checkStatusJob(request: CheckStatusRequest) {
    OnStartFlow({ // onStart callback -> Loading state
        mutableCheckStatus.h(UiState.Loading())
    }, ScreenshotUtils.flowOn(FlowBuilder(CheckStatus(repository, request, null)), g0_2.b)).collect { state ->
        // Forward each emitted state to LiveData
        mutableCheckStatus.h(state)
    }
}
