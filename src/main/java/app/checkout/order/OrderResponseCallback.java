package app.checkout.order;

import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrder;
import com.garvolin.ppiwallet.network.models.response.CreateRazorpayOrderResponse;

public final class OrderResponseCallback extends c8.k_2 implements b8.l_2 {
    public final CreateRazorpayOrder order;
    public final RazorpayCheckoutViewModel viewModel;

    public OrderResponseCallback(RazorpayCheckoutViewModel razorpayCheckoutViewModel, CreateRazorpayOrder createRazorpayOrder) {
        super(1);
        this.viewModel = razorpayCheckoutViewModel;
        this.order = createRazorpayOrder;
    }

    @Override
    public final Object m(Object obj) {
        CreateRazorpayOrderResponse createRazorpayOrderResponse = (CreateRazorpayOrderResponse) obj;
        a0.a_2.j0(a0.a_2.c0(this.viewModel), null, new OrderAmountSetter(createRazorpayOrderResponse, this.order, this.viewModel, null), 3);
        return r7.g.a;
    }
}
