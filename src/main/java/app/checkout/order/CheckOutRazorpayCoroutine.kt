/*
 * Runs the checkout-confirmation flow for the given request and publishes each state it yields to
 * checkStatusResult, suspending until the flow completes.
 */
package app.checkout.order

import app.repository.CheckOutRazorpayOrder
import state.UiState
import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel
import com.garvolin.ppiwallet.network.models.request.RazorpayCheckOutConfirmationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class CheckOutRazorpayCoroutine(private val viewModel: RazorpayCheckoutViewModel, private val request: RazorpayCheckOutConfirmationRequest) {

    suspend fun execute() {
        CheckOutRazorpayOrder(viewModel.repository, request)().flowOn(
            Dispatchers.IO
        ).onStart {
            // Because this sits after flowOn, it and collect run in the caller's context, not on
            // IO, and Loading is set before the first emission.
            viewModel.checkStatusResult.value = UiState.Loading()
        }.collect {
            viewModel.checkStatusResult.value = it
        }
    }
}
