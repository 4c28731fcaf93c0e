/*
 * Shows the result of a wallet top-up that was passed in by intent, then sends the user on.
 * onCreate binds the layout, reads the payment extras and fills the screen in one of two modes,
 * chosen by the "payment_status" flag. Success shows the amount paid, the charges, the amount
 * credited and a projected balance. Failure shows the error description and hides the detail rows.
 * On success it also observes the view model's profile result and, when a stored profile exists,
 * starts a profile refresh in the view model's scope. The paymentSuccess flag set there later
 * decides where the submit button and header back arrow lead.
 */
package com.garvolin.ppiwallet.activity_razorpay_status;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.storage.SecurePrefs;
import app.ui.LoadingDialog;
import app.navigation.IntentNavigator;

import kotlin.jvm.internal.Reflection;

import databinding.StatusHeaderBinding;
import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.network.models.request.Device;
import com.garvolin.ppiwallet.network.models.request.GetProfileRequest;
import com.garvolin.ppiwallet.network.models.response.CreateRazorpayOrderError;
import com.garvolin.ppiwallet.network.models.response.PaymentDataResponse;
import com.garvolin.ppiwallet.network.models.response.User;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import base.BaseActivity;
import base.StatusChangeHandler;
import base.ProfileRefreshCoroutine;

import java.util.Objects;

import databinding.RazorpayStatusBinding;

import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.ScreenshotUtils;

public final class RazorpayStatusActivity extends BaseActivity {
    /**
     * Set from the "payment_status" extra in onCreate and read again by both click listeners when
     * they fire. It stays false when there is no intent.
     */
    public boolean paymentSuccess;
    public RazorpayStatusBinding binding;
    public final String TAG = RazorpayStatusActivity.class.getSimpleName();
    /**
     * Stays null unless the "payment_data" extra is present. Every use below guards for null, so
     * missing data shows up as the text "null" rather than crashing.
     */
    public PaymentDataResponse paymentData;
    /**
     * Resolves RazorpayStatusViewModel on its first getValue and returns that same instance on
     * later calls, both in the success branch and in the refresh launch.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Set only when the "payment_error" extra is present, and read only in the failure branch to
     * fill tvError.
     */
    public CreateRazorpayOrderError paymentError;
    public LoadingDialog dialogLoading;

    public RazorpayStatusActivity() {
        // The three providers only capture this activity. None of them is invoked until
        // viewModelLazy.getValue is called inside onCreate, so building them in the constructor
        // does not touch the view model store early.
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RazorpayStatusViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer, new ViewModelExtrasProvider(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views; a missing view fails with its resource name
        View rootView = getLayoutInflater().inflate(R.layout.activity_razorpay_status, null, false);
        RazorpayStatusBinding inflatedBinding = null;
        int id;
        // Each lookup writes its id into id before the null check. Breaking out of missingId
        // therefore leaves id naming the first view not found. For example, a layout without
        // tvBalance stops with id equal to R.id.tvBalance, and the exception below reports that
        // resource's name.
        missingId:
        {
            id = R.id.btnSubmit;
            Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) break missingId;
            id = R.id.cvError;
            // cvError is checked for presence only and is not kept in the binding.
            // tvTransactionIDKey is handled the same way further down.
            if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.ivWallet;
            ImageView ivWallet = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWallet == null) break missingId;
            id = R.id.lHeader;
            View lHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (lHeaderView == null) break missingId;

            StatusHeaderBinding lHeader = null;
            int headerId;
            // The included header is checked the same way, with its own headerId. A missing header
            // child is reported by its own id and not by lHeader's.
            headerMissingId:
            {
                headerId = R.id.imageView2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(lHeaderView, headerId);
                if (imageView2 == null) break headerMissingId;
                headerId = R.id.ivBack;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(lHeaderView, headerId);
                if (ivBack == null) break headerMissingId;
                headerId = R.id.ivCross;
                ImageView ivCross = (ImageView) ViewBindings.findChildViewById(lHeaderView, headerId);
                if (ivCross == null) break headerMissingId;
                headerId = R.id.ivStatus;
                ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(lHeaderView, headerId);
                if (ivStatus == null) break headerMissingId;
                headerId = R.id.lParent;
                ConstraintLayout lParent = (ConstraintLayout) ViewBindings.findChildViewById(lHeaderView, headerId);
                if (lParent == null) break headerMissingId;
                // The header root must be a FrameLayout. It is passed twice: once as the header
                // binding's root and once as its second container field.
                FrameLayout headerRoot = (FrameLayout) lHeaderView;
                headerId = R.id.tvErrorMessage;
                TextView tvErrorMessage = (TextView) ViewBindings.findChildViewById(lHeaderView, headerId);
                if (tvErrorMessage == null) break headerMissingId;
                lHeader = new StatusHeaderBinding(headerRoot, imageView2, ivBack, ivCross, ivStatus, lParent,
                        headerRoot, tvErrorMessage);
            }
            if (lHeader == null) {
                String resourceName = lHeaderView.getResources().getResourceName(headerId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            id = R.id.llConversationDetails;
            LinearLayout llConversationDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llConversationDetails == null) break missingId;
            id = R.id.tvAmountCredited;
            TextView tvAmountCredited = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAmountCredited == null) break missingId;
            id = R.id.tvAmountPaid;
            TextView tvAmountPaid = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAmountPaid == null) break missingId;
            id = R.id.tvAmountPaidKey;
            TextView tvAmountPaidKey = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAmountPaidKey == null) break missingId;
            id = R.id.tvAmountPaidValue;
            TextView tvAmountPaidValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAmountPaidValue == null) break missingId;
            id = R.id.tvBalance;
            TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) break missingId;
            id = R.id.tvCharges;
            TextView tvCharges = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCharges == null) break missingId;
            id = R.id.tvConversationDetails;
            TextView tvConversationDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConversationDetails == null) break missingId;
            id = R.id.tvError;
            TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) break missingId;
            id = R.id.tvPaymentIDKey;
            TextView tvPaymentIDKey = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentIDKey == null) break missingId;
            id = R.id.tvPaymentIDValue;
            TextView tvPaymentIDValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentIDValue == null) break missingId;
            id = R.id.tvStatusKey;
            TextView tvStatusKey = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatusKey == null) break missingId;
            id = R.id.tvStatusValue;
            TextView tvStatusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatusValue == null) break missingId;
            id = R.id.tvTransactionIDKey;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.tvTransactionIDValue;
            TextView tvTransactionIDValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionIDValue == null) break missingId;
            id = R.id.viewConversationDetails;
            View viewConversationDetails = ViewBindings.findChildViewById(rootView, id);
            if (viewConversationDetails == null) break missingId;
            // The inflated root is cast to NestedScrollView, so a layout with a different root
            // type fails here with a ClassCastException.
            inflatedBinding = new RazorpayStatusBinding((NestedScrollView) rootView, btnSubmit, ivWallet, lHeader,
                    llConversationDetails, tvAmountCredited, tvAmountPaid, tvAmountPaidKey, tvAmountPaidValue,
                    tvBalance, tvCharges, tvConversationDetails, tvError, tvPaymentIDKey, tvPaymentIDValue,
                    tvStatusKey, tvStatusValue, tvTransactionIDValue, viewConversationDetails);
        }
        if (inflatedBinding == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = inflatedBinding;

        // Setting FLAG_SECURE in both the flags and the mask switches only that flag on. Android
        // then blocks screenshots and non-secure displays of this screen, which shows amounts and
        // payment ids.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(binding.getRoot());

        // Each extra is fetched again for each use. An extra that is present but of another class
        // fails the instanceof test and becomes null, which makes requireNonNull throw. So a wrong
        // type stops onCreate instead of being skipped.
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("user") != null)
                Objects.requireNonNull((User) (getIntent().getSerializableExtra("user") instanceof User ?
                        getIntent().getSerializableExtra("user") : null));

            if (getIntent().getSerializableExtra("payment_data") != null)
                paymentData = Objects.requireNonNull((PaymentDataResponse) (getIntent().getSerializableExtra("payment_data") instanceof PaymentDataResponse ?
                        getIntent().getSerializableExtra("payment_data") : null));


            if (getIntent().getSerializableExtra("payment_error") != null)
                paymentError = Objects.requireNonNull((CreateRazorpayOrderError) (getIntent().getSerializableExtra("payment_error") instanceof CreateRazorpayOrderError ?
                        getIntent().getSerializableExtra("payment_error") : null));


            // A missing flag defaults to false, so any intent without "payment_status" gets the
            // failure layout.
            paymentSuccess = getIntent().getBooleanExtra("payment_status", false);
            if (paymentSuccess) {
                binding.lHeader.ivStatus.setImageResource(R.drawable.checked);
                // The credited amount is the calculated amount, not the raw amount paid.
                binding.lHeader.tvErrorMessage.setText("You have successfully added \u20b9." + (paymentData != null ? paymentData.getCalculated_amount() : null) + " to your wallet");

                binding.tvBalance.setVisibility(View.VISIBLE);
                binding.ivWallet.setVisibility(View.VISIBLE);
                binding.tvError.setText("Available balance");
                binding.btnSubmit.setText("Done");
                binding.tvConversationDetails.setVisibility(View.VISIBLE);
                binding.viewConversationDetails.setVisibility(View.VISIBLE);
                binding.llConversationDetails.setVisibility(View.VISIBLE);
                binding.tvStatusKey.setVisibility(View.GONE);
                binding.tvStatusValue.setVisibility(View.GONE);

                binding.tvAmountPaidKey.setVisibility(View.VISIBLE);
                binding.tvAmountPaidValue.setVisibility(View.VISIBLE);
                binding.tvPaymentIDKey.setVisibility(View.VISIBLE);
                binding.tvPaymentIDValue.setVisibility(View.VISIBLE);
                binding.tvAmountPaidValue.setText(": " + getResources().getString(R.string.rupee) + (paymentData != null ? paymentData.getAmount() : null));
                binding.tvPaymentIDValue.setText(": " + (paymentData != null ? paymentData.getPaymentId() : null));
                // The balance comes from the static ScreenshotUtils.currentUser, not from the
                // intent. When that user is null, the balance line shows a failure message
                // instead.
                User user = ScreenshotUtils.currentUser;
                if (user != null) {
                    // Show the stored balance plus the amount just credited
                    Double balance = user.getBalance() != null ? Double.parseDouble(user.getBalance()) : null;
                    // A null balance makes requireNonNull throw, and a non-numeric balance string
                    // throws NumberFormatException. Neither is caught, because this code sits
                    // outside the try below.
                    double currentBalance = Objects.requireNonNull(balance);
                    Double calculatedAmount = paymentData != null && paymentData.getCalculated_amount() != null ? Double.parseDouble(paymentData.getCalculated_amount()) : null;
                    // The credited amount is added to the stored balance as doubles. For example,
                    // a balance of "100.5" and a calculated amount of "49.5" display as ₹ then
                    // 150.0, because a double always prints with a decimal part. A missing
                    // calculated amount throws here.
                    binding.tvBalance.setText(getResources().getString(R.string.rupee) + (Objects.requireNonNull(calculatedAmount) + currentBalance));
                } else {
                    binding.tvBalance.setText("Failed to fetch balance");
                }
                binding.tvAmountPaid.setText(getResources().getString(R.string.rupee) + (paymentData != null ? paymentData.getAmount() : null));
                binding.tvCharges.setText(getResources().getString(R.string.rupee) + (paymentData != null ? paymentData.getCharges_amount() : null));
                binding.tvAmountCredited.setText(getResources().getString(R.string.rupee) + (paymentData != null ? paymentData.getCalculated_amount() : null));

                // The observer is tied to this activity's lifecycle. LiveData calls it only while
                // the activity is started and removes it when the activity is destroyed. It is
                // registered before the refresh is launched below.
                LiveData profileResult = ((RazorpayStatusViewModel) viewModelLazy.getValue()).profileResult;
                profileResult.observe(this, new StatusObserver(new StatusChangeHandler(this)));
                // Any exception from the prefs read or from building the request is dropped. The
                // success screen then stays up with the balance computed above and no refresh.
                try {
                    com.garvolin.ppiwallet.network.models.request.User requestUser;
                    SecurePrefs.SecurePrefsFactory companion = SecurePrefs.encryptedPrefs;
                    Context applicationContext = getApplicationContext();
                    // getInstance is called with the application context, and its return value
                    // discarded, before the static SecurePrefs.getString read that follows.
                    companion.getInstance(applicationContext);
                    String profile = SecurePrefs.getString("profile");

                    // Refresh the profile so the balance is up to date
                    if (profile != null && !profile.isEmpty()) {
                        requestUser = new com.garvolin.ppiwallet.network.models.request.User(profile);
                        String androidId = Settings.Secure.getString(this.getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                        String version = "1";
                        String location = "";
                        String fcmToken = "";
                        String manufacturer = Build.MANUFACTURER;
                        String model = Build.MODEL;
                        String osVersion = Build.VERSION.RELEASE;
                        // The device record combines ANDROID_ID and the Build manufacturer, model
                        // and release with a fixed version "1" and empty location and token
                        // strings.
                        Device device = new Device(androidId, "Android", osVersion, manufacturer, model, version, location, fcmToken);


                        RazorpayStatusViewModel razorpayStatusViewModel = (RazorpayStatusViewModel) viewModelLazy.getValue();
                        GetProfileRequest getProfileRequest = new GetProfileRequest(device, requestUser);
                        // The refresh runs in the view model's scope, so it survives a
                        // configuration change of this activity and is cancelled only when the
                        // view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(razorpayStatusViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileRefreshCoroutine(razorpayStatusViewModel, getProfileRequest));
                    }
                } catch (Exception ignored) {

                }
            } else {

                binding.lHeader.ivStatus.setImageResource(R.drawable.error);
                binding.lHeader.tvErrorMessage.setText("Sorry your payment has failed");

                binding.tvBalance.setVisibility(View.GONE);
                // INVISIBLE keeps the wallet icon's space in the layout, while the balance text is
                // removed entirely with GONE.
                binding.ivWallet.setVisibility(View.INVISIBLE);
                // When there is no error object or no error inside it, setText receives null and
                // the field shows as empty.
                binding.tvError.setText(paymentError != null ? paymentError.getError() != null ? paymentError.getError().getDescription() : null : null);
                binding.btnSubmit.setText("Retry");
                binding.tvConversationDetails.setVisibility(View.GONE);
                binding.viewConversationDetails.setVisibility(View.GONE);
                binding.llConversationDetails.setVisibility(View.GONE);
                binding.tvStatusKey.setVisibility(View.VISIBLE);
                binding.tvStatusValue.setVisibility(View.VISIBLE);

                binding.tvAmountPaidKey.setVisibility(View.GONE);
                binding.tvAmountPaidValue.setVisibility(View.GONE);
                binding.tvPaymentIDKey.setVisibility(View.GONE);
                binding.tvPaymentIDValue.setVisibility(View.GONE);
            }
            // This runs for both outcomes. The order id comes from payment data, so a failed
            // payment without data shows ": null".
            binding.tvTransactionIDValue.setText(": " + (paymentData != null ? paymentData.getOrderId() : null));
        }

        // paymentSuccess is read at click time. On failure this calls the superclass's
        // onBackPressed directly, bypassing this class's override below. "Retry" therefore follows
        // the base back handling instead of opening the dashboard.
        binding.btnSubmit.setOnClickListener(v -> {
            if (paymentSuccess) {
                IntentNavigator.INSTANCE.startDashboardWithUiUpdate(this);
            } else {
                super.onBackPressed();
            }
        });
        // The header back arrow follows the same two paths as the submit button.
        binding.lHeader.ivBack.setOnClickListener(v -> {
            if (paymentSuccess) {
                IntentNavigator.INSTANCE.startDashboardWithUiUpdate(this);
            } else {
                super.onBackPressed();
            }
        });
    }

    /**
     * The system back key always opens the dashboard, whatever the outcome. Only the two on-screen
     * controls take the failure path back.
     */
    @Override
    public final void onBackPressed() {
        IntentNavigator.INSTANCE.startDashboardWithUiUpdate(this);
    }
}
