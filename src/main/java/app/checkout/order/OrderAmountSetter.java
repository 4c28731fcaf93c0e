package app.checkout.order;

import app.state.UiState;

import b8.p_2;

import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrder;
import com.garvolin.ppiwallet.network.models.response.CreateRazorpayOrderResponse;

import j8.y_2;

import java.math.BigDecimal;

@x7.e_2(c = "com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel$createOrderResponseResponse$1$1$1", f = "RazorpayCheckoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class OrderAmountSetter extends x7.g implements p_2 {
    public final CreateRazorpayOrder order;
    public final CreateRazorpayOrderResponse response;
    public final RazorpayCheckoutViewModel viewModel;

    public OrderAmountSetter(CreateRazorpayOrderResponse createRazorpayOrderResponse, CreateRazorpayOrder createRazorpayOrder, RazorpayCheckoutViewModel razorpayCheckoutViewModel, v7.d_2<? super OrderAmountSetter> continuation) {
        super(2, (v7.d_2) continuation);
        this.response = createRazorpayOrderResponse;
        this.order = createRazorpayOrder;
        this.viewModel = razorpayCheckoutViewModel;
    }

    @Override
    public final v7.d_2<r7.g> a(Object obj, v7.d_2<?> continuation) {
        return (v7.d_2<r7.g>) (v7.d_2) new OrderAmountSetter(this.response, this.order, this.viewModel, (v7.d_2) continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((OrderAmountSetter) (Object) a((y_2) obj, (v7.d_2) obj2)).k(r7.g.a);
    }

    @Override
    public final Object k(Object obj) {
        w.k_2.r(obj);
        this.response.setAmount(new BigDecimal(this.order.getAmount()));
        this.viewModel.createOrderResult.h(new r7.c_2<>(this.order, new UiState.Success<>(this.response)));
        return r7.g.a;
    }
}
