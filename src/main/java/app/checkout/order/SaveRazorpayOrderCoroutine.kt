/*
 * Calls saveRazorpayOrderID on the repository for the given request and publishes each state to
 * razorpayOrderResult, paired with that request.
 */
package app.checkout.order

import app.repository.saveRazorpayOrderID
import state.UiState
import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrderRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class SaveRazorpayOrderCoroutine(private val viewModel: RazorpayCheckoutViewModel, private val request: CreateRazorpayOrderRequest) {

    suspend fun execute() {
        viewModel.repository.saveRazorpayOrderID(request).flowOn(
            Dispatchers.IO
        ).onStart {
            // Every state, Loading included, is paired with its request so an observer can tell
            // which request it belongs to. Both updates run in the caller's context, after flowOn.
            viewModel.razorpayOrderResult.value = Pair(request, UiState.Loading())
        }.collect {
            viewModel.razorpayOrderResult.value = Pair(request, it)
        }
    }
}
