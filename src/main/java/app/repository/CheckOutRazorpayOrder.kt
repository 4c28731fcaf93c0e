/*
 * Confirms a Razorpay checkout by passing the stored request to the repository's API through
 * safeCall.
 */
package app.repository

import com.garvolin.ppiwallet.network.models.request.RazorpayCheckOutConfirmationRequest
import kotlinx.coroutines.flow.flow

class CheckOutRazorpayOrder(
    private val repository: UserRepository,
    private val request: RazorpayCheckOutConfirmationRequest
) {
    /**
     * Emits exactly one value, whatever safeCall returns.
     */
    operator fun invoke() = flow {
        emit(repository.safeCall { repository.ppiApi.razorpayCheckoutConfirmation(request) })
    }
}
