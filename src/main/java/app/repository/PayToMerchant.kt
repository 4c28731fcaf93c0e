/*
 * Sends a merchant payment in a cold flow that emits one safeCall result.
 */
package app.repository

import com.garvolin.ppiwallet.network.models.request.PayRequest
import kotlinx.coroutines.flow.flow

fun UserRepository.payToMerchant(request: PayRequest) = flow {
    emit(safeCall { ppiApi.pay(request, "1") })
}
