/*
 * Sends a Razorpay order request in a cold flow, emitting its safeCall result only once collected.
 */
package app.repository

import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrderRequest
import kotlinx.coroutines.flow.flow

fun UserRepository.saveRazorpayOrderID(request: CreateRazorpayOrderRequest) = flow {
    emit(safeCall { ppiApi.createRazorpayOrder(request) })
}
