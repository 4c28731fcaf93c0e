/*
 * Fetches transaction history in a cold flow, emitting one safeCall-wrapped result each time it is
 * collected.
 */
package app.repository

import com.garvolin.ppiwallet.network.models.request.TransactionHistoryRequest
import kotlinx.coroutines.flow.flow

fun UserRepository.transactionHistory(request: TransactionHistoryRequest) = flow {
    emit(safeCall { ppiApi.transactionHistory(request) })
}
