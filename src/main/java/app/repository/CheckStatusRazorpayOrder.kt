/*
 * Queries a Razorpay order's status through the repository API, wrapped in safeCall.
 */
package app.repository

import com.garvolin.ppiwallet.network.models.request.RazorpayCheckStatusRequest
import kotlinx.coroutines.flow.flow

class CheckStatusRazorpayOrder(
    private val repository: UserRepository,
    private val request: RazorpayCheckStatusRequest
) {
    /**
     * Nothing is sent until the flow is collected.
     */
    operator fun invoke() = flow {
        emit(repository.safeCall { repository.ppiApi.razorpayCheckStatus(request) })
    }
}
