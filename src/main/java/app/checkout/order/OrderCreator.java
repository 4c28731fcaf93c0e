package app.checkout.order;

import com.razorpay.RazorpayClient;
import com.razorpay.RazorpayException;
import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrder;
import com.garvolin.ppiwallet.network.models.response.CreateRazorpayOrderResponse;

public final class OrderCreator extends c8.k_2 implements b8.a_2 {
    public final b8.l_2<CreateRazorpayOrderResponse, r7.g> callback;
    public final String keyId;
    public final String keySecret;
    public final CreateRazorpayOrder order;
    public final RazorpayCheckoutViewModel viewModel;

    public OrderCreator(RazorpayCheckoutViewModel razorpayCheckoutViewModel, CreateRazorpayOrder createRazorpayOrder, String str, String str2, OrderResponseCallback orderResponseCallback) {
        super(0);
        this.viewModel = razorpayCheckoutViewModel;
        this.keyId = str;
        this.keySecret = str2;
        this.order = createRazorpayOrder;
        this.callback = orderResponseCallback;
    }

    @Override
    public final Object c() {
        try {
            RazorpayClient razorpayClient = new RazorpayClient(this.keyId, this.keySecret);
            ta.c_2 jsonParams = new ta.c_2();
            jsonParams.k(this.order.getAmt(), "amount");
            jsonParams.k(this.order.getCurrency(), "currency");
            jsonParams.k(this.order.getReceipt(), "receipt");
            CreateRazorpayOrderResponse createRazorpayOrderResponse = (CreateRazorpayOrderResponse) new t4.h_2().b(CreateRazorpayOrderResponse.class, razorpayClient.orders.create(jsonParams).toString());
            RazorpayCheckoutViewModel razorpayCheckoutViewModel = this.viewModel;
            String tag = razorpayCheckoutViewModel.tag;
            b8.l_2<CreateRazorpayOrderResponse, r7.g> function1 = this.callback;
            function1.m(createRazorpayOrderResponse);
        } catch (RazorpayException | ta.b_2 e) {
            System.out.println(e.getMessage());
        }
        return r7.g.a;
    }
}
