package app.dashboard

import app.ui.UiState
import com.garvolin.ppiwallet.activity_dashboard.DashboardViewModel
import com.garvolin.ppiwallet.network.models.request.TransactionHistoryRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

internal suspend fun DashboardViewModel.transactionHistoryCoroutine(request: TransactionHistoryRequest) {
    // Only the flow block upstream of flowOn runs on IO; onStart and collect stay in the caller's
    // context.
    val wrapper = flow { transactionHistory(repository, request) }
        .flowOn(Dispatchers.IO)
        .onStart {
            this@transactionHistoryCoroutine.uiState.setState(UiState.Loading())
        }
    // Suspends until the flow completes.
    wrapper.collect {
        this@transactionHistoryCoroutine.uiState.setState(it)
    }
}
