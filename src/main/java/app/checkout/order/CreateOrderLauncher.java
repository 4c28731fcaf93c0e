package app.checkout.order;

import app.state.UiState;

import b8.p_2;

import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrder;

import j8.y_2;

@x7.e_2(c = "com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel$createOrderResponseResponse$1", f = "RazorpayCheckoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreateOrderLauncher extends x7.g implements p_2 {
    public final String keyId;
    public final String keySecret;
    public final CreateRazorpayOrder order;
    public final RazorpayCheckoutViewModel viewModel;

    public CreateOrderLauncher(RazorpayCheckoutViewModel razorpayCheckoutViewModel, CreateRazorpayOrder createRazorpayOrder, String str, String str2, v7.d_2<? super CreateOrderLauncher> continuation) {
        super(2, (v7.d_2) continuation);
        this.viewModel = razorpayCheckoutViewModel;
        this.order = createRazorpayOrder;
        this.keyId = str;
        this.keySecret = str2;
    }

    @Override
    public final v7.d_2<r7.g> a(Object obj, v7.d_2<?> continuation) {
        return (v7.d_2<r7.g>) (v7.d_2) new CreateOrderLauncher(this.viewModel, this.order, this.keyId, this.keySecret, (v7.d_2) continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((CreateOrderLauncher) (Object) a((y_2) obj, (v7.d_2) obj2)).k(r7.g.a);
    }

    @Override
    public final Object k(Object obj) {
        w.k_2.r(obj);
        this.viewModel.createOrderResult.h(new r7.c_2<>(this.order, new UiState.Loading<>()));
        RazorpayCheckoutViewModel razorpayCheckoutViewModel = this.viewModel;
        String str = this.keyId;
        String str2 = this.keySecret;
        CreateRazorpayOrder createRazorpayOrder = this.order;
        new u7.a_2(new OrderCreator(razorpayCheckoutViewModel, createRazorpayOrder, str, str2, new OrderResponseCallback(razorpayCheckoutViewModel, createRazorpayOrder))).start();
        return r7.g.a;
    }
}
