/*
 * Performs the blocking order-creation request and routes its outcome. It builds a RazorpayClient
 * from the captured key pair and sends the amount, currency and receipt taken from the request. It
 * converts the returned order to a CreateRazorpayOrderResponse through its JSON text with Gson and
 * passes that to the callback. A RazorpayException or JSONException instead ends in a Failure
 * state posted for the same order.
 */
package app.checkout.order;

import com.razorpay.RazorpayClient;
import com.razorpay.RazorpayException;
import com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel;
import com.garvolin.ppiwallet.network.models.request.CreateRazorpayOrder;
import com.garvolin.ppiwallet.network.models.response.CreateRazorpayOrderResponse;

import com.google.gson.Gson;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

import state.UiState;

public final class OrderCreator extends Lambda implements Function0 {
    public final Function1<CreateRazorpayOrderResponse, Unit> callback;
    public final String keyId;
    public final String keySecret;
    public final CreateRazorpayOrder order;
    public final RazorpayCheckoutViewModel viewModel;

    public OrderCreator(RazorpayCheckoutViewModel razorpayCheckoutViewModel, CreateRazorpayOrder createRazorpayOrder, String keyId, String keySecret, OrderResponseCallback orderResponseCallback) {
        super(0);
        this.viewModel = razorpayCheckoutViewModel;
        this.keyId = keyId;
        this.keySecret = keySecret;
        this.order = createRazorpayOrder;
        this.callback = orderResponseCallback;
    }

    @Override
    public final Object invoke() {
        try {
            RazorpayClient razorpayClient = new RazorpayClient(this.keyId, this.keySecret);
            JSONObject jsonParams = new JSONObject();
            // The amount sent comes from getAmt(), while OrderAmountSetter later reads getAmount()
            // from the same request.
            jsonParams.put("amount", this.order.getAmt());
            jsonParams.put("currency", this.order.getCurrency());
            jsonParams.put("receipt", this.order.getReceipt());
            // Going through toString lets Gson map the reply's JSON fields onto the response
            // class; fields absent from the reply keep their default values.
            CreateRazorpayOrderResponse createRazorpayOrderResponse = (CreateRazorpayOrderResponse) new Gson().fromJson(razorpayClient.orders.create(jsonParams).toString(), CreateRazorpayOrderResponse.class);
            Function1<CreateRazorpayOrderResponse, Unit> function1 = this.callback;
            function1.invoke(createRazorpayOrderResponse);
        } catch (RazorpayException | JSONException e) {
            System.out.println(e.getMessage());
            // The Failure carries only the exception message, which is null when the exception has
            // none.
            this.viewModel.createOrderResult.postValue(new Pair<>(this.order, new UiState.Failure<>(e.getMessage())));
        }
        return Unit.INSTANCE;
    }
}
