package app.checkout.order;

import android.widget.Toast;

import com.razorpay.Checkout;
import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutActivity;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrder;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrderRequest;
import com.garvolin.ppiwallet.network.models.response.RazorpayOrderResponse;
import com.garvolin.ppiwallet.network.models.response.User;

import ui.UiState;

public final class OpenCheckoutHandler extends c8.k_2 implements b8.l_2 {
    public final RazorpayCheckoutActivity activity;

    public OpenCheckoutHandler(RazorpayCheckoutActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object m(Object o) {
        r7.c_2 pair = (r7.c_2) o;
        UiState state = (UiState) pair.b;
        if (state instanceof UiState.Failure) {
            this.activity.getLoadingDialog().hide();
        } else if (state instanceof UiState.Loading) {
            this.activity.getLoadingDialog().show();
        } else if (state instanceof UiState.Success) {
            this.activity.getLoadingDialog().hide();
            RazorpayOrderResponse razorpayOrderResponse = (RazorpayOrderResponse) ((UiState) pair.b).data;
            if (razorpayOrderResponse == null) {
                return r7.g.a;
            }
            RazorpayCheckoutActivity razorpayCheckoutActivity = this.activity;
            // When getSuccess() is false, nothing opens and the dialog stays hidden.
            if (razorpayOrderResponse.getSuccess()) {
                // pair.a is the request that produced this response. The receipt and order id come
                // from its payload, not from the response.
                CreateRazorpayOrder payload = ((CreateRazorpayOrderRequest) pair.a).getPayload();
                String receipt = payload != null ? payload.getReceipt() : null;
                c8.j_2.c(receipt);
                CreateRazorpayOrder payload2 = ((CreateRazorpayOrderRequest) pair.a).getPayload();
                String orderId = payload2 != null ? payload2.getOrder_id() : null;
                c8.j_2.c(orderId);
                // Any exception while building the options or opening checkout ends in a toast
                // showing its message. 1 is Toast.LENGTH_LONG.
                try {
                    ta.c_2 checkoutOptions = new ta.c_2();
                    // ta.c_2.k takes the value first and the key second.
                    checkoutOptions.k(razorpayCheckoutActivity.getString(com.razorpay.R.string.app_name), "name");
                    checkoutOptions.k(receipt, "description");
                    checkoutOptions.k("#BB3A44", "theme.color");
                    checkoutOptions.k(orderId, "order_id");
                    checkoutOptions.l("remember_customer", false);
                    ta.c_2 checkoutOptions2 = new ta.c_2();
                    checkoutOptions2.l("enabled", true);
                    checkoutOptions2.k(4, "max_count");
                    checkoutOptions.k(checkoutOptions2, "retry");
                    ta.c_2 checkoutOptions3 = new ta.c_2();
                    // Email and contact prefill both come from savedUser, and the option is read
                    // again for each field.
                    User user = razorpayCheckoutActivity.savedUser;
                    if (user == null) {
                        c8.j_2.k("savedUser");
                        user = null;
                    }
                    checkoutOptions3.k(user.getEmailId(), "email");
                    User user2 = razorpayCheckoutActivity.savedUser;
                    if (user2 == null) {
                        c8.j_2.k("savedUser");
                        user2 = null;
                    }
                    checkoutOptions3.k(user2.getMobile(), "contact");
                    checkoutOptions.k(checkoutOptions3, "prefill");
                    Checkout checkout = razorpayCheckoutActivity.checkout;
                    if (checkout == null) {
                        c8.j_2.k("checkout");
                        checkout = null;
                    }
                    checkout.open(razorpayCheckoutActivity, checkoutOptions);
                } catch (Exception e) {
                    Toast.makeText(razorpayCheckoutActivity, new StringBuilder("Error in payment: ").append(e.getMessage()).toString(), 1).show();
                    e.printStackTrace();
                }
            }
        }
        return r7.g.a;
    }
}
