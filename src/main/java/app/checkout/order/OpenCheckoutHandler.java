/*
 * Opens the Razorpay checkout once a saved order is confirmed. It receives a Pair of the
 * CreateRazorpayOrderRequest that was sent and a UiState carrying a RazorpayOrderResponse; Loading
 * and Failure only toggle the loading dialog. On Success with a response whose success flag is
 * set, it builds a JSONObject of checkout options. These come from the app name, the request's
 * receipt and order id, retry settings, and a prefill of the saved user's email and mobile. The
 * options are passed to the activity's Checkout instance.
 */
package app.checkout.order;

import android.widget.Toast;

import com.razorpay.Checkout;
import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutActivity;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrder;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrderRequest;
import com.garvolin.ppiwallet.network.models.response.RazorpayOrderResponse;
import com.garvolin.ppiwallet.network.models.response.User;

import state.UiState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class OpenCheckoutHandler extends Lambda implements Function1 {
    public final RazorpayCheckoutActivity activity;

    public OpenCheckoutHandler(RazorpayCheckoutActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        Pair pair = (Pair) o;
        UiState state = (UiState) pair.getSecond();
        if (state instanceof UiState.Failure) {
            this.activity.getLoading().dismiss();
        } else if (state instanceof UiState.Loading) {
            this.activity.getLoading().show();
        } else if (state instanceof UiState.Success) {
            this.activity.getLoading().dismiss();
            // Null data, or a response whose getSuccess() is false, ends the call after the dialog
            // is dismissed, with no message shown.
            RazorpayOrderResponse razorpayOrderResponse = (RazorpayOrderResponse) ((UiState) pair.getSecond()).data;
            if (razorpayOrderResponse == null) {
                return Unit.INSTANCE;
            }
            RazorpayCheckoutActivity razorpayCheckoutActivity = this.activity;
            if (razorpayOrderResponse.getSuccess()) {
                // pair.first is the request that produced this response. The receipt and order id come
                // from its payload, not from the response.
                CreateRazorpayOrder payload = ((CreateRazorpayOrderRequest) pair.getFirst()).getPayload();
                String receipt = payload != null ? payload.getReceipt() : null;
                // These checks throw if the payload or its receipt or order id is null; they sit
                // outside the try, so the toast below does not catch them.
                Intrinsics.checkNotNull(receipt);
                CreateRazorpayOrder payload2 = ((CreateRazorpayOrderRequest) pair.getFirst()).getPayload();
                String orderId = payload2 != null ? payload2.getOrder_id() : null;
                Intrinsics.checkNotNull(orderId);
                // Any exception while building the options or opening checkout ends in a toast
                // showing its message.
                try {
                    JSONObject checkoutOptions = new JSONObject();
                    checkoutOptions.put("name", razorpayCheckoutActivity.getString(com.garvolin.ppiwallet.R.string.app_name));
                    checkoutOptions.put("description", receipt);
                    checkoutOptions.put("theme.color", "#BB3A44");
                    checkoutOptions.put("order_id", orderId);
                    // remember_customer is false, and the nested retry object allows up to 4
                    // attempts.
                    checkoutOptions.put("remember_customer", false);
                    JSONObject checkoutOptions2 = new JSONObject();
                    checkoutOptions2.put("enabled", true);
                    checkoutOptions2.put("max_count", 4);
                    checkoutOptions.put("retry", checkoutOptions2);
                    JSONObject checkoutOptions3 = new JSONObject();
                    // savedUser and checkout are read directly; when either is null the Kotlin
                    // helper throws an UninitializedPropertyAccessException, which the catch turns
                    // into the error toast.
                    User user = razorpayCheckoutActivity.savedUser;
                    if (user == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("savedUser");
                        user = null;
                    }
                    checkoutOptions3.put("email", user.getEmailId());
                    User user2 = razorpayCheckoutActivity.savedUser;
                    if (user2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("savedUser");
                        user2 = null;
                    }
                    checkoutOptions3.put("contact", user2.getMobile());
                    checkoutOptions.put("prefill", checkoutOptions3);
                    Checkout checkout = razorpayCheckoutActivity.checkout;
                    if (checkout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkout");
                        checkout = null;
                    }
                    // Checkout.open receives the activity as host along with the assembled
                    // options.
                    checkout.open(razorpayCheckoutActivity, checkoutOptions);
                } catch (Exception e) {
                    // The toast text is "Error in payment: " plus the exception's message, which
                    // may read "null"; the stack trace is printed as well.
                    Toast.makeText(razorpayCheckoutActivity, new StringBuilder("Error in payment: ").append(e.getMessage()).toString(), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
