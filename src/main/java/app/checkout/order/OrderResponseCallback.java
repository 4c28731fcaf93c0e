/*
 * Carries the parsed order response from OrderCreator's invoke back into the view model's
 * coroutine scope. It launches an OrderAmountSetter there, which publishes the Success state.
 */
package app.checkout.order;

import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrder;
import com.garvolin.ppiwallet.network.models.response.CreateRazorpayOrderResponse;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OrderResponseCallback extends Lambda implements Function1 {
    public final CreateRazorpayOrder order;
    public final RazorpayCheckoutViewModel viewModel;

    public OrderResponseCallback(RazorpayCheckoutViewModel razorpayCheckoutViewModel, CreateRazorpayOrder createRazorpayOrder) {
        super(1);
        this.viewModel = razorpayCheckoutViewModel;
        this.order = createRazorpayOrder;
    }

    @Override
    public final Object invoke(Object obj) {
        CreateRazorpayOrderResponse createRazorpayOrderResponse = (CreateRazorpayOrderResponse) obj;
        // viewModelScope dispatches on the main thread, so OrderAmountSetter's setValue runs
        // there; once the view model has been cleared, the scope is cancelled and no Success is
        // published.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderAmountSetter(createRazorpayOrderResponse, this.order, this.viewModel, null));
        return Unit.INSTANCE;
    }
}
