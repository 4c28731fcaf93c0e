/*
 * Payment screen for adding money through Razorpay Checkout. onCreate binds the layout, blocks
 * screenshots, reads the user from the intent, sets up Checkout with the user's key and subscribes
 * four handlers to the ViewModel's result LiveData. Checkout reports back through
 * onPaymentSuccess, which builds a confirmation request and sends it from the ViewModel's
 * coroutine scope, or through onPaymentError, which opens the status screen with the parsed error.
 * The savedUser, amount and paymentData fields are shared between these callbacks, so savedUser
 * must be set in onCreate before either callback runs.
 */
package com.garvolin.ppiwallet.activity_razorpay_checkout;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import binding.RazorpayCheckoutBinding;
import ui.binding.ToolbarBinding;

import app.checkout.order.CheckOutRazorpayCoroutine;
import app.checkout.order.CheckStatusHandler;
import app.checkout.order.VerifyStatusHandler;
import app.checkout.order.CreateOrderHandler;
import app.checkout.order.InjectableActivity;
import app.checkout.order.OpenCheckoutHandler;

import clicks.ClickDispatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.idfcfirst.upiwallet.R;
import com.razorpay.Checkout;
import com.razorpay.ExternalWalletListener;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.garvolin.ppiwallet.network.models.request.Device;
import com.garvolin.ppiwallet.network.models.request.RazorpayCheckOutConfirmation;
import com.garvolin.ppiwallet.network.models.request.RazorpayCheckOutConfirmationRequest;
import com.garvolin.ppiwallet.network.models.response.CreateRazorpayOrderError;
import com.garvolin.ppiwallet.network.models.response.PaymentDataResponse;
import com.garvolin.ppiwallet.network.models.response.RazorpayOrderError;
import com.garvolin.ppiwallet.network.models.response.User;

import handlers.AddMoneyClickListener;

import java.io.Serializable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.navigation.IntentNavigator;

import androidx.viewbinding.ViewBindings;
import util.ScreenshotUtils;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.storage.SecurePrefs;

import app.ui.LoadingDialog;

public final class RazorpayCheckoutActivity extends InjectableActivity implements PaymentResultWithDataListener, ExternalWalletListener, AdapterView.OnItemSelectedListener {
   public RazorpayCheckoutBinding binding;
   public Checkout checkout;
   public User savedUser;
   public LoadingDialog loading;
   /**
    * Resolved on the first getViewModel call, which first happens in onCreate. The three provider
    * functions are read only at that point.
    */
   public final ViewModelLazy viewModel;
   /**
    * Every spinner selection sets this back to "INR".
    */
   public String currency = "INR";
   /**
    * All fields start as null until onPaymentSuccess fills them; an error before any success
    * passes this empty value to the status screen.
    */
   public PaymentDataResponse paymentData = new PaymentDataResponse(null, null, null, null, null, null, null, null, null, null);
   public CreateRazorpayOrderError paymentError = new CreateRazorpayOrderError(new RazorpayOrderError(null, "Something went wrong", null, null, null, null));
   /**
    * Used as the amount in both the stored payment data and the confirmation request.
    */
   public String amount = "0.00";
   public String orderId = "";
   public boolean statusRecheckAllowed = true;

   public RazorpayCheckoutActivity() {
      DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
      this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RazorpayCheckoutViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(this));
   }

   /**
    * Throws an UninitializedPropertyAccessException if loading has not been set.
    */
   public final LoadingDialog getLoading() {
      LoadingDialog dialog = this.loading;
      if (dialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("loading");
         throw null;
      }
      return dialog;
   }

   public final RazorpayCheckoutViewModel getViewModel() {
      return (RazorpayCheckoutViewModel)this.viewModel.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      View view = layoutInflater.inflate(R.layout.activity_razorpay_checkout, null, false);
      // Bind the layout's views; a missing one fails with its resource name.
      int missingId = R.id.btnAddMoney;
      Button btnAddMoney = (Button)ViewBindings.findChildViewById(view, R.id.btnAddMoney);
      if (btnAddMoney != null) {
         missingId = R.id.cvError;
         if ((CardView)ViewBindings.findChildViewById(view, R.id.cvError) != null) {
            missingId = R.id.etMoney;
            TextInputEditText etMoney = (TextInputEditText)ViewBindings.findChildViewById(view, R.id.etMoney);
            if (etMoney != null) {
               missingId = R.id.lHeader;
               View headerView = ViewBindings.findChildViewById(view, R.id.lHeader);
               if (headerView != null) {
                  ToolbarBinding header = ToolbarBinding.bind(headerView);
                  missingId = R.id.llDOB;
                  if ((LinearLayout)ViewBindings.findChildViewById(view, R.id.llDOB) != null) {
                     missingId = R.id.spinnerCurrency;
                     if ((Spinner)ViewBindings.findChildViewById(view, R.id.spinnerCurrency) != null) {
                        missingId = R.id.tvBalance;
                        TextView tvBalance = (TextView)ViewBindings.findChildViewById(view, R.id.tvBalance);
                        if (tvBalance != null) {
                           missingId = R.id.tvError;
                           if ((TextView)ViewBindings.findChildViewById(view, R.id.tvError) != null) {
                              // Built only after all eight views are found. Three of them are only
                              // checked for presence and are not kept in the binding.
                              this.binding = new RazorpayCheckoutBinding((NestedScrollView)view, btnAddMoney, etMoney, header, tvBalance);
                              // FLAG_SECURE blocks screenshots and screen recording of this
                              // window.
                              this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                              RazorpayCheckoutBinding checkoutBinding = this.binding;
                              Intrinsics.checkNotNull(checkoutBinding);
                              this.setContentView(checkoutBinding.rootView);
                              // If the "user" extra is missing, savedUser stays null and the check
                              // below throws before Checkout gets a key. An extra of another type
                              // makes checkNotNull throw here.
                              if (this.getIntent() != null && this.getIntent().getSerializableExtra("user") != null) {
                                 Serializable serializableExtra = this.getIntent().getSerializableExtra("user");
                                 User extraUser = serializableExtra instanceof User ? (User)serializableExtra : null;
                                 Intrinsics.checkNotNull(extraUser);
                                 this.savedUser = extraUser;
                              }
                              Checkout.preload(this.getApplicationContext());
                              Checkout newCheckout = this.checkout = new Checkout();
                              User user = this.savedUser;
                              if (user == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("savedUser");
                                 throw null;
                              }
                              // The Checkout key ID comes from the user object passed in, not from
                              // a constant.
                              newCheckout.setKeyID(user.getKey());
                              newCheckout.setImage(R.drawable.app_logo);
                              RazorpayCheckoutBinding buttonBinding = this.binding;
                              Intrinsics.checkNotNull(buttonBinding);
                              buttonBinding.btnAddMoney.setOnClickListener(new AddMoneyClickListener(6, this));
                              RazorpayCheckoutBinding headerBinding = this.binding;
                              Intrinsics.checkNotNull(headerBinding);
                              headerBinding.lHeader.backIcon.setOnClickListener(new ClickDispatcher(7, this));
                              // Each LiveData is observed with this activity as the lifecycle
                              // owner, so its handler runs only while the screen is active and is
                              // removed when the screen is destroyed.
                              LiveData orderResult = this.getViewModel().createOrderResult;
                              CreateOrderHandler createOrderHandler = new CreateOrderHandler(this);
                              orderResult.observe(this, new ObserverWrapper(createOrderHandler));
                              LiveData checkoutResult = this.getViewModel().razorpayOrderResult;
                              OpenCheckoutHandler openCheckoutHandler = new OpenCheckoutHandler(this);
                              checkoutResult.observe(this, new ObserverWrapper(openCheckoutHandler));
                              LiveData statusResult = this.getViewModel().checkStatusResult;
                              CheckStatusHandler checkStatusHandler = new CheckStatusHandler(this);
                              statusResult.observe(this, new ObserverWrapper(checkStatusHandler));
                              LiveData confirmationResult = this.getViewModel().verifyStatusResult;
                              VerifyStatusHandler verifyStatusHandler = new VerifyStatusHandler(this);
                              confirmationResult.observe(this, new ObserverWrapper(verifyStatusHandler));
                              // The balance comes from the user held statically in
                              // ScreenshotUtils, not from savedUser. It is shown as the rupee
                              // string followed by the balance, or as a failure message when that
                              // user is null.
                              User currentUser = ScreenshotUtils.currentUser;
                              RazorpayCheckoutBinding balanceBinding = this.binding;
                              Intrinsics.checkNotNull(balanceBinding);
                              if (currentUser != null) {
                                 balanceBinding.tvBalance.setText(this.getResources().getString(R.string.rupee) + currentUser.getBalance());
                              } else {
                                 balanceBinding.tvBalance.setText("Failed to fetch balance");
                              }
                              return;
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // This is reached only when one of the view lookups above returned null.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onExternalWalletSelected(String walletName, PaymentData paymentData) {
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // The selected position is ignored, so the currency is always "INR".
      this.currency = "INR";
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }

   @Override
   public void onPaymentError(int errorCode, String errorDescription, PaymentData paymentData) {
      // A new default error is built on each call. It is replaced only when errorDescription
      // parses as JSON into a non-null object; a null description makes Gson return null, so the
      // default is kept.
      CreateRazorpayOrderError paymentError = new CreateRazorpayOrderError(new RazorpayOrderError(null, "Something went wrong", null, null, null, null));
      try {
         CreateRazorpayOrderError parsed = new Gson().fromJson(errorDescription, CreateRazorpayOrderError.class);
         if (parsed != null) paymentError = parsed;
      } catch (JsonSyntaxException e) {
         // A description that is not a JSON error object keeps the default error.
      }
      this.paymentError = paymentError;
      User user = this.savedUser;
      if (user == null) {
         Intrinsics.throwUninitializedPropertyAccessException("savedUser");
         throw null;
      }
      PaymentDataResponse response = this.paymentData;
      // Passes false together with the current paymentData and the chosen error to the status
      // screen.
      IntentNavigator.startRazorpayStatus(this, user, false, response, paymentError);
   }

   @Override
   public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
      // Each field is null-guarded, so a null PaymentData still gives a response that holds only
      // the amount.
      this.paymentData = new PaymentDataResponse(paymentData != null ? paymentData.getUserContact() : null, paymentData != null ? paymentData.getUserEmail() : null, paymentData != null ? paymentData.getPaymentId() : null, paymentData != null ? paymentData.getOrderId() : null, paymentData != null ? paymentData.getSignature() : null, paymentData != null ? paymentData.getExternalWallet() : null, this.amount, null, null, null);
      SecurePrefs.SecurePrefsFactory factory = SecurePrefs.encryptedPrefs;
      Context applicationContext = this.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
      // This runs before the static getString read, and its return value is not used.
      factory.getInstance(applicationContext);
      String profile = SecurePrefs.getString("profile");
      com.garvolin.ppiwallet.network.models.request.User user = new com.garvolin.ppiwallet.network.models.request.User(profile);
      // The device is identified by its ANDROID_ID together with the OS release, manufacturer and
      // model.
      Device device = new Device(Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID), "Android", Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL, "1", "", "");
      PaymentDataResponse response = this.paymentData;
      // The order ID, payment ID and signature come from the paymentData built just above, paired
      // with the current amount.
      RazorpayCheckOutConfirmation confirmation = new RazorpayCheckOutConfirmation(response != null ? response.getOrderId() : null, this.amount, response != null ? response.getPaymentId() : null, response != null ? response.getSignature() : null);
      RazorpayCheckOutConfirmationRequest razorpayRequest = new RazorpayCheckOutConfirmationRequest(device, user, confirmation);
      RazorpayCheckoutViewModel model = this.getViewModel();
      // Launched in viewModelScope, so the request is cancelled if the ViewModel is cleared. Its
      // result is delivered through the ViewModel, not returned here.
      BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CheckOutRazorpayCoroutine(model, razorpayRequest).execute(continuation));
   }
}
