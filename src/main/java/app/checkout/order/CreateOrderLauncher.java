/*
 * Starts creation of a payment order for one CreateRazorpayOrder as a coroutine body. It first
 * marks the view model's createOrderResult as Loading for that order. It then hands the order and
 * the two keys to an OrderCreator run by a TaskThread, with an OrderResponseCallback to receive
 * the parsed reply. The coroutine returns as soon as the thread is started, so the outcome arrives
 * later, either as Success through OrderAmountSetter or as Failure posted by OrderCreator.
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

import kotlinx.coroutines.CoroutineScope;

import app.runner.TaskThread;

@DebugMetadata(c = "com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel$createOrderResponseResponse$1", f = "RazorpayCheckoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreateOrderLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String keyId;
    public final String keySecret;
    public final CreateRazorpayOrder order;
    public final RazorpayCheckoutViewModel viewModel;

    // Captures the view model, order and key pair; arity 2 matches the scope and continuation
    // arguments that invoke receives.
    public CreateOrderLauncher(RazorpayCheckoutViewModel razorpayCheckoutViewModel, CreateRazorpayOrder createRazorpayOrder, String keyId, String keySecret, Continuation<? super CreateOrderLauncher> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = razorpayCheckoutViewModel;
        this.order = createRazorpayOrder;
        this.keyId = keyId;
        this.keySecret = keySecret;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CreateOrderLauncher(this.viewModel, this.order, this.keyId, this.keySecret, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateOrderLauncher) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Loading is set before the thread starts, so observers see it before any later Success or
        // Failure for this order.
        this.viewModel.createOrderResult.setValue(new Pair<>(this.order, new UiState.Loading<>()));
        RazorpayCheckoutViewModel razorpayCheckoutViewModel = this.viewModel;
        String keyId = this.keyId;
        String keySecret = this.keySecret;
        CreateRazorpayOrder createRazorpayOrder = this.order;
        // Nothing here waits on the thread; Unit is returned right after start.
        new TaskThread(new OrderCreator(razorpayCheckoutViewModel, createRazorpayOrder, keyId, keySecret, new OrderResponseCallback(razorpayCheckoutViewModel, createRazorpayOrder))).start();
        return Unit.INSTANCE;
    }
}
