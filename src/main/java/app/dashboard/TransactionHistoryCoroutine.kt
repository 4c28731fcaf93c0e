/*
 * Loads transaction history for the dashboard. The repository flow runs on the IO dispatcher and
 * sets the view model's uiState to Loading when collection starts. It then copies each emitted
 * state into uiState. TransactionHistoryCoroutine wraps this call as a suspend block and ignores
 * both the scope and the completion.
 */
package app.dashboard

import app.repository.transactionHistory
import state.UiState
import com.garvolin.ppiwallet.activity_dashboard.DashboardViewModel
import com.garvolin.ppiwallet.network.models.request.TransactionHistoryRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.Continuation

internal suspend fun DashboardViewModel.transactionHistoryCoroutine(request: TransactionHistoryRequest) {
    val wrapper = repository.transactionHistory(request)
        .flowOn(Dispatchers.IO)
        .onStart {
            this@transactionHistoryCoroutine.uiState.value = UiState.Loading()
        }
    wrapper.collect {
        this@transactionHistoryCoroutine.uiState.value = it
    }
}

/**
 * The coroutine block DashboardActivity launches on the view model's scope (the completion it
 * passes is always null).
 */
class TransactionHistoryCoroutine(
    private val viewModel: DashboardViewModel,
    private val request: TransactionHistoryRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.transactionHistoryCoroutine(request)
}
