package com.garvolin.ppiwallet.activity_transaction

import app.repository.payToMerchant
import com.garvolin.ppiwallet.network.models.request.PayRequest
import kotlinx.coroutines.flow.onStart
import state.UiState

/**
 * Sends the payment; mutablePayResult gets Loading first, then the outcome.
 */
suspend fun TransactionViewModel.payPA(request: PayRequest) {
    repository.payToMerchant(request).onStart { emit(UiState.Loading()) }.collect { mutablePayResult.value = it }
}
