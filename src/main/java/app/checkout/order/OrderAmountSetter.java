/*
 * Publishes a successful order creation from inside the view model's coroutine scope, where
 * OrderResponseCallback launches it. It takes the response parsed from the gateway reply together
 * with the original request. It overwrites the response's amount with a BigDecimal built from the
 * request, then sets the pair of request and Success state on createOrderResult. The body never
 * suspends, so it completes in a single invokeSuspend call.
 */
package app.checkout.order;

import state.UiState;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrder;
import com.garvolin.ppiwallet.network.models.response.CreateRazorpayOrderResponse;

import kotlinx.coroutines.CoroutineScope;

import java.math.BigDecimal;

@DebugMetadata(c = "com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel$createOrderResponseResponse$1$1$1", f = "RazorpayCheckoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class OrderAmountSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateRazorpayOrder order;
    public final CreateRazorpayOrderResponse response;
    public final RazorpayCheckoutViewModel viewModel;

    public OrderAmountSetter(CreateRazorpayOrderResponse createRazorpayOrderResponse, CreateRazorpayOrder createRazorpayOrder, RazorpayCheckoutViewModel razorpayCheckoutViewModel, Continuation<? super OrderAmountSetter> continuation) {
        super(2, (Continuation) continuation);
        this.response = createRazorpayOrderResponse;
        this.order = createRazorpayOrder;
        this.viewModel = razorpayCheckoutViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance carrying the same response, order and view model.
        return (Continuation<Unit>) (Continuation) new OrderAmountSetter(this.response, this.order, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OrderAmountSetter) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any state is changed.
        ResultKt.throwOnFailure(obj);
        // The amount observers see comes from the request's getAmount(), not from the value in the
        // parsed reply.
        this.response.setAmount(new BigDecimal(this.order.getAmount()));
        this.viewModel.createOrderResult.setValue(new Pair<>(this.order, new UiState.Success<>(this.response)));
        return Unit.INSTANCE;
    }
}
