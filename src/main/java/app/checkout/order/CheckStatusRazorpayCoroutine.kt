/*
 * Publishes Loading to verifyStatusResult, waits, then queries the order status through the
 * repository and publishes each resulting state. execute returns only after that flow completes.
 */
package app.checkout.order

import app.repository.CheckStatusRazorpayOrder
import state.UiState
import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel
import com.garvolin.ppiwallet.network.models.request.RazorpayCheckStatusRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class CheckStatusRazorpayCoroutine(private val viewModel: RazorpayCheckoutViewModel, private val request: RazorpayCheckStatusRequest) {

    suspend fun execute() {
        // This is set before the delay so observers see Loading for the whole 3000 ms wait. The
        // onStart below is empty, so this is the only Loading update.
        viewModel.verifyStatusResult.value = UiState.Loading()
        // Wait before querying the order status
        delay(3000L)
        CheckStatusRazorpayOrder(viewModel.repository, request)().flowOn(
            Dispatchers.IO
        ).onStart {
        }.collect {
            viewModel.verifyStatusResult.value = it
        }
    }
}
