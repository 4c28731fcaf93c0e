/*
 * Runs the home screen that shows the user's name, UPI ID, balance and recent transactions.
 * onCreate inflates the layout, checks each required child view and builds a DetailsBinding. It
 * then wires click listeners, starts a transaction-history request in the DashboardViewModel's
 * coroutine scope, observes that view model's LiveData and puts the screen behind a biometric or
 * device-credential prompt. The binding field is used by every method that touches views and is
 * set to null in onDestroy, so those methods depend on running between onCreate and onDestroy. The
 * exit dialog, biometric errors, an empty result for request code 103 and the exit_app intent
 * extra all close the screen through the superclass back behaviour.
 */
package com.garvolin.ppiwallet.activity_dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK;
import static androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.os.ExecutorCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.TransactionHistoryAdapter;
import util.ScreenshotUtils;
import app.dashboard.BiometricEnrollListener;
import app.dashboard.DashboardActivityBase;
import app.dashboard.DashboardButtonListener;
import app.dashboard.DashboardClickListener;
import app.dashboard.DashboardDialogListener;
import app.dashboard.TransactionHistoryCoroutine;
import app.dashboard.TransactionHistoryObserver;
import app.dashboard.WelcomeBottomSheet;
import app.storage.EncryptedPrefs;
import app.storage.SecurePrefs;
import app.ui.ConfirmDialog;
import app.ui.ToastMessage;
import app.views.ViewGroupBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_qr_code_scanner.QrCodeScannerActivity;
import com.garvolin.ppiwallet.activity_transaction_history.TransactionHistoryActivity;
import com.garvolin.ppiwallet.application_class.BaseApplication;
import com.garvolin.ppiwallet.network.models.request.Device;
import com.garvolin.ppiwallet.network.models.request.TransactionHistoryRequest;
import com.garvolin.ppiwallet.network.models.response.TxnList;
import com.garvolin.ppiwallet.network.models.response.User;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ui.binding.DetailsBinding;

public final class DashboardActivity extends DashboardActivityBase {
    /**
     * When this is true at restart, onRestart masks the balance text again and resets the flag to
     * false.
     */
    public boolean balanceShown;

    /**
     * Replaced by a new prompt on each showBiometricPrompt call.
     */
    public BiometricPrompt biometricPrompt;

    /**
     * openTransactionHistory treats null as no data: it shows a toast instead of opening the
     * history screen.
     */
    public ArrayList<TxnList> txnList;
    public final String TAG = "DashboardActivity";

    /**
     * Creates DashboardViewModel lazily on the first getValue call, using this activity's
     * ViewModelStore, default factory and default creation extras supplied by the three producer
     * lambdas. Because the instance lives in the activity's ViewModelStore, it outlives
     * configuration changes of this activity.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DashboardViewModel.class), new ViewModelStoreProducer(this), new DefaultViewModelFactoryProducer(this), new DefaultExtrasProducer(this));

    /**
     * openTransactionHistory passes this field straight to showMessage, while
     * onRequestPermissionsResult first checks it and throws if it was never assigned.
     */
    public ToastMessage toastMessage;

    /**
     * Assigned in onCreate only after every required view is found, and set back to null in
     * onDestroy. Each reader checks it with Intrinsics.checkNotNull, which throws if it is null.
     */
    public DetailsBinding binding;
    /**
     * Response-side user, taken from ScreenshotUtils.currentUser when onCreate finds one.
     */
    public User user;

    public TransactionHistoryAdapter transactionAdapter;

    /**
     * Read only through getAlertDialog in the shown code, which throws if it was never assigned.
     */
    public ConfirmDialog alertDialog;

    /**
     * Runs the superclass back behaviour and bypasses this class's onBackPressed override and its
     * exit dialog. The exit dialog's positive action and non-cancel biometric errors use it to
     * close the screen.
     */
    public static final void exitApp(DashboardActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * A separate method is needed because a static method cannot call super itself.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Nothing enrolled asks the user to enrol. Any other result shows the prompt, whose error closes
     * the screen when it cannot authenticate.
     */
    public final void checkBiometric() {
        // Asks about weak biometrics and device credential together, so a device with only a PIN,
        // pattern or password set can still report success.
        switch (BiometricManager.from(this).canAuthenticate(BIOMETRIC_WEAK | DEVICE_CREDENTIAL)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
            default:
                showBiometricPrompt();
                break;

            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:

                getAlertDialog().show("Biometric Authentication", "Please enable device biometric authentication and reopen app.", "No", "", false, new BiometricEnrollListener(this));
                // Each dialog in this class is set up with ConfirmDialog.show and then built
                // through builder.show(), whose result is stored in the dialog field.
                ConfirmDialog confirmDialog = getAlertDialog();
                confirmDialog.dialog = confirmDialog.builder.show();
                break;
        }
    }

    /**
     * Only onPositive acts, closing the screen through exitApp. The neutral and negative callbacks
     * do nothing here.
     */
    public final void showExitDialog() {

        getAlertDialog().show("Confirm", "Are you sure you want to exit?", "", "Stay in app", true, new ConfirmDialog.ActionListener() {
            @Override
            public final void onNeutral() {

            }

            @Override
            public final void onPositive() {
                DashboardActivity.exitApp(DashboardActivity.this);
            }

            @Override
            public final void onNegative() {

            }
        });
        ConfirmDialog confirmDialog = getAlertDialog();
        confirmDialog.dialog = confirmDialog.builder.show();
    }

    /**
     * Mirrors a Kotlin lateinit read: a null field raises UninitializedPropertyAccessException,
     * and the throw null after it is never reached.
     */
    public final ConfirmDialog getAlertDialog() {
        ConfirmDialog confirmDialog = this.alertDialog;
        if (confirmDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
            throw null;
        }
        return confirmDialog;
    }

    /**
     * Starts the scanner only when BaseApplication.instance reports that it is ready; otherwise it
     * returns without feedback. checkNotNull throws if the application instance was never set.
     */
    public final void openQrScanner() {
        BaseApplication application = BaseApplication.instance;
        Intrinsics.checkNotNull(application);
        if (application.isReady()) {
            this.startActivity(new Intent(this, QrCodeScannerActivity.class));
        }
    }

    /**
     * Builds a request from the stored profile and a device description, then launches
     * TransactionHistoryCoroutine in the view model's scope. The result comes back through
     * transactionHistoryLiveData, which onCreate observes. Runs from onCreate and again on each
     * onRestart, so every restart starts a new request.
     */
    public final void loadDashboardData() {
        SecurePrefs.SecurePrefsFactory securePrefs = SecurePrefs.encryptedPrefs;
        Context applicationContext = this.getApplicationContext();
        securePrefs.getInstance(applicationContext);
        String profileData = SecurePrefs.getString("profile");
        // The stored "profile" string builds the request-side User type, which is a different
        // class from the response User held in the user field.
        com.garvolin.ppiwallet.network.models.request.User user = new com.garvolin.ppiwallet.network.models.request.User(profileData);
        // ANDROID_ID is a per-device value; on Android 8 and later it is also scoped to the app's
        // signing key and the device user.
        String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceType = "Android";
        String deviceMake = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        // The location and FCM token are always sent as empty strings.
        String version = "1";
        String location = "";
        String fcmToken = "";
        // The arguments are not in the order the locals were declared: osVersion comes before
        // deviceMake and deviceModel.
        Device device = new Device(androidId, deviceType, osVersion, deviceMake, deviceModel, version, location, fcmToken);
        DashboardViewModel viewModel = (DashboardViewModel) this.viewModelLazy.getValue();
        TransactionHistoryRequest transactionHistoryRequest = new TransactionHistoryRequest(device, user);
        // launch returns at once. The request runs in viewModelScope, which is cancelled when the
        // view model is cleared, not when this activity is recreated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransactionHistoryCoroutine(viewModel, transactionHistoryRequest, null));
    }

    public final void showBiometricPrompt() {
        int sdkInt = Build.VERSION.SDK_INT;
        Executor executor;
        // On API 28 and later the context's main executor is used; below that, a Handler on the
        // main looper is wrapped. Either way, the callbacks below run on the main thread.
        if (sdkInt >= Build.VERSION_CODES.P) {
            executor = ContextCompat.getMainExecutor(this);
        } else {
            Handler handler = new Handler(getMainLooper());
            executor = ExecutorCompat.create(handler);
        }
        this.biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public final void onAuthenticationError(int errorCode, CharSequence errString) {
                // A user cancel asks whether to quit, and DashboardDialogListener handles the
                // answer. Any other error code, such as a lockout or a hardware error, closes the
                // screen at once through exitApp.
                if (errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
                    DashboardActivity activity = DashboardActivity.this;
                    activity.getAlertDialog().show("Biometric Authentication", "Do you want exit biometric authentication and close application?", "", "No", false, new DashboardDialogListener(activity));
                    ConfirmDialog confirmDialog = activity.getAlertDialog();
                    confirmDialog.dialog = confirmDialog.builder.show();
                } else {
                    DashboardActivity.exitApp(DashboardActivity.this);
                }

            }

            // Left empty: after a rejected attempt the system prompt stays up for another try.
            @Override
            public final void onAuthenticationFailed() {
            }

            @Override
            public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                EncryptedPrefs encryptedPrefs = DashboardActivity.this.getEncryptedPrefs();
                boolean isWelcomeSheetShown;
                // The read is synchronized on the EncryptedPrefs object. After the first success
                // the flag is written as true, so later successes skip the welcome sheet.
                synchronized (encryptedPrefs) {
                    isWelcomeSheetShown = encryptedPrefs.prefs.getBoolean("is_welcome_message_shown", false);
                }
                if (!isWelcomeSheetShown) {
                    new WelcomeBottomSheet().show(DashboardActivity.this.getSupportFragmentManager(), "WelcomeSheet");
                    DashboardActivity.this.getEncryptedPrefs().putBoolean("is_welcome_message_shown", true);
                }
            }
        });
        // setConfirmationRequired(true) makes passive biometrics such as face unlock wait for an
        // explicit confirm tap. No negative button text is set, which the androidx builder
        // requires when DEVICE_CREDENTIAL is among the allowed authenticators.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle("Biometric login").setSubtitle("Log in using your biometric credential").setConfirmationRequired(true).setAllowedAuthenticators(BIOMETRIC_WEAK | DEVICE_CREDENTIAL).build();
        this.biometricPrompt.authenticate(promptInfo);
    }


    public final void openTransactionHistory() {
        ArrayList<TxnList> list = this.txnList;
        if (list != null) {
            // An ArrayList goes through the Serializable overload of putExtra, so every TxnList
            // element must be Serializable when the intent is written.
            this.startActivity(new Intent(this, TransactionHistoryActivity.class).putExtra("txnListResponse", list));
        } else {
            ToastMessage.showMessage(this.toastMessage, this.getResources().getString(R.string.no_data_found));
        }

    }

    /**
     * Writes the name into tvName and the VPA into tvUPIID. Throws through checkNotNull if binding
     * is null, which is the case before onCreate builds it and after onDestroy.
     */
    public final void bindUserInfo(User user) {

        DetailsBinding detailsBinding = this.binding;
        Intrinsics.checkNotNull(detailsBinding);
        detailsBinding.tvName.setText(user.getName());
        DetailsBinding upiBinding = this.binding;
        Intrinsics.checkNotNull(upiBinding);
        upiBinding.tvUPIID.setText(user.getVpa());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 103, a null data intent closes the screen through super.onBackPressed
        // without the exit dialog, and any returned intent runs the biometric check again.
        if (requestCode == 103) {
            if (data == null) {
                super.onBackPressed();

            } else {
                this.checkBiometric();
            }

        }
    }

    @Override
    public final void onBackPressed() {
        this.showExitDialog();
    }

    /**
     * Builds the screen in a fixed order: find and check the views, create the binding, set
     * FLAG_SECURE and the content view, show the current user, attach the listeners, start the
     * data load, observe the LiveData, check biometrics, then record the interaction time and the
     * logged-in flag.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_dashboard, null, false);
        // Before each lookup its ID is stored in missingId, or in headerMissingId or menuMissingId
        // for views nested in the header and bottom menu. When any lookup returns null, the nested
        // ifs and labelled breaks fall through to a throw that names that ID. For example, if
        // ivToggle is absent, missingId holds R.id.ivToggle, the remaining checks are skipped and
        // the last throw reports ivToggle.
        int missingId = R.id.cvScanPay;
        CardView cvScanPay = (CardView) ViewBindings.findChildViewById(view, R.id.cvScanPay);
        missingView: {
            if (cvScanPay != null) {
                missingId = R.id.ivBhimUpi;
                ImageView ivBhimUpi = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBhimUpi);
                if (ivBhimUpi != null) {
                    missingId = R.id.ivToggle;
                    ImageView ivToggle = (ImageView) ViewBindings.findChildViewById(view, R.id.ivToggle);
                    if (ivToggle != null) {
                        missingId = R.id.lHeader;
                        // lHeader and parentBottomMenu are searched again for their own children,
                        // and a failure there is reported through the inner ID variable and that
                        // view's resources.
                        View lHeader = ViewBindings.findChildViewById(view, R.id.lHeader);
                        if (lHeader != null) {
                            int headerMissingId = R.id.imageView;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(lHeader, R.id.imageView);
                            if (imageView != null) {
                                headerMissingId = R.id.ivLogOut;
                                ImageView ivLogOut = (ImageView) ViewBindings.findChildViewById(lHeader, R.id.ivLogOut);
                                if (ivLogOut != null) {
                                    CardView headerRoot = (CardView) lHeader;
                                    ViewGroupBinding header = new ViewGroupBinding(headerRoot, imageView, ivLogOut, headerRoot);
                                    missingId = R.id.lblUPIID;
                                    // lblUPIID, llNote, scrMiddle, tvAvailableBalance,
                                    // tvReadySetPay and tvRecentTransaction are only checked for
                                    // presence and are not kept in the binding, but a missing one
                                    // still stops onCreate.
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.lblUPIID) != null) {
                                        missingId = R.id.llBoxOptions;
                                        LinearLayout llBoxOptions = (LinearLayout) ViewBindings.findChildViewById(view,
                                                R.id.llBoxOptions);
                                        if (llBoxOptions != null) {
                                            missingId = R.id.llDigitalCard;
                                            CardView llDigitalCard = (CardView) ViewBindings.findChildViewById(view,
                                                    R.id.llDigitalCard);
                                            if (llDigitalCard != null) {
                                                missingId = R.id.llLoadWallet;
                                                LinearLayout llLoadWallet = (LinearLayout) ViewBindings.findChildViewById(view,
                                                        R.id.llLoadWallet);
                                                if (llLoadWallet != null) {
                                                    missingId = R.id.llNote;
                                                    if ((CardView) ViewBindings.findChildViewById(view, R.id.llNote)
                                                            != null) {
                                                        missingId = R.id.llQRSacn;
                                                        FloatingActionButton llQRSacn = (FloatingActionButton) ViewBindings.findChildViewById(view,
                                                                R.id.llQRSacn);
                                                        if (llQRSacn != null) {
                                                            missingId = R.id.llScanPay;
                                                            LinearLayout llScanPay = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                    R.id.llScanPay);
                                                            if (llScanPay != null) {
                                                                missingId = R.id.llWalletId;
                                                                LinearLayout llWalletId = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                        R.id.llWalletId);
                                                                if (llWalletId != null) {
                                                                    missingId = R.id.ltRedeem;
                                                                    LinearLayout ltRedeem = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                            R.id.ltRedeem);
                                                                    if (ltRedeem != null) {
                                                                        missingId = R.id.parentBottomMenu;
                                                                        View parentBottomMenu = ViewBindings.findChildViewById(view,
                                                                                R.id.parentBottomMenu);
                                                                        if (parentBottomMenu != null) {
                                                                            LinearLayout llHome = (LinearLayout) ViewBindings.findChildViewById(parentBottomMenu,
                                                                                    R.id.llHome);
                                                                            int menuMissingId;
                                                                            if (llHome != null) {
                                                                                LinearLayout llProfile = (LinearLayout) ViewBindings.findChildViewById(parentBottomMenu,
                                                                                        R.id.llProfile);
                                                                                if (llProfile != null) {
                                                                                    LinearLayout llTransactionHistory = (LinearLayout) ViewBindings.findChildViewById(parentBottomMenu,
                                                                                            R.id.llTransactionHistory);
                                                                                    if (llTransactionHistory != null) {
                                                                                        ViewGroupBinding bottomMenu = new ViewGroupBinding((CardView) parentBottomMenu, llHome,
                                                                                                llProfile, llTransactionHistory);
                                                                                        missingId = R.id.pbPaymentHistory;
                                                                                        ProgressBar pbPaymentHistory = (ProgressBar) ViewBindings.findChildViewById(view,
                                                                                                R.id.pbPaymentHistory);
                                                                                        if (pbPaymentHistory != null) {
                                                                                            missingId = R.id.rvPaymentHistory;
                                                                                            RecyclerView rvPaymentHistory = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                                                    R.id.rvPaymentHistory);
                                                                                            if (rvPaymentHistory != null) {
                                                                                                missingId = R.id.scrMiddle;
                                                                                                if ((NestedScrollView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.scrMiddle)
                                                                                                        != null) {
                                                                                                missingId = R.id.tvAvailableBalance;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvAvailableBalance)
                                                                                                        != null) {
                                                                                                missingId = R.id.tvBalance;
                                                                                                TextView tvBalance = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvBalance);
                                                                                                if (tvBalance != null) {
                                                                                                missingId = R.id.tvBankName;
                                                                                                TextView tvBankName = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvBankName);
                                                                                                if (tvBankName != null) {
                                                                                                missingId = R.id.tvName;
                                                                                                TextView tvName = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvName);
                                                                                                if (tvName != null) {
                                                                                                missingId = R.id.tvQuickAction;
                                                                                                TextView tvQuickAction = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvQuickAction);
                                                                                                if (tvQuickAction != null) {
                                                                                                missingId = R.id.tvReadySetPay;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvReadySetPay)
                                                                                                        != null) {
                                                                                                missingId = R.id.tvRecentTransaction;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvRecentTransaction)
                                                                                                        != null) {
                                                                                                missingId = R.id.tvUPIID;
                                                                                                TextView tvUPIID = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvUPIID);
                                                                                                if (tvUPIID != null) {
                                                                                                missingId = R.id.tvViewAll;
                                                                                                TextView tvViewAll = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvViewAll);
                                                                                                if (tvViewAll != null) {
                                                                                                missingId = R.id.tvWelcome;
                                                                                                TextView tvWelcome = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvWelcome);
                                                                                                if (tvWelcome != null) {
                                                                                                missingId = R.id.txtNoDataFound;
                                                                                                TextView txtNoDataFound = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.txtNoDataFound);
                                                                                                if (txtNoDataFound != null) {
                                                                                                // The binding gets the root RelativeLayout plus
                                                                                                // every kept view, including the header and
                                                                                                // bottomMenu group bindings.
                                                                                                this.binding = new DetailsBinding((RelativeLayout) view, cvScanPay,
                                                                                                        ivBhimUpi, ivToggle, header, llBoxOptions, llDigitalCard,
                                                                                                        llLoadWallet, llQRSacn, llScanPay, llWalletId,
                                                                                                        ltRedeem, bottomMenu, pbPaymentHistory, rvPaymentHistory, tvBalance,
                                                                                                        tvBankName, tvName, tvQuickAction, tvUPIID, tvViewAll,
                                                                                                        tvWelcome, txtNoDataFound);
                                                                                                // FLAG_SECURE: keeps the screen out of screenshots and recents
                                                                                                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                                                                                                DetailsBinding detailsBinding = this.binding;
                                                                                                Intrinsics.checkNotNull(detailsBinding);
                                                                                                // setContentView uses the root that was already
                                                                                                // inflated, so the views found above are the ones on
                                                                                                // screen.
                                                                                                this.setContentView((RelativeLayout) detailsBinding.mainView);
                                                                                                // ScreenshotUtils.currentUser may be null here, and
                                                                                                // then the name and UPI ID are left as laid out.
                                                                                                // onRestart, by contrast, throws if it is null.
                                                                                                User currentUser = ScreenshotUtils.currentUser;
                                                                                                if (currentUser != null) {
                                                                                                this.user = currentUser;
                                                                                                this.bindUserInfo(currentUser);
                                                                                                }
                                                                                                detailsBinding = this.binding;
                                                                                                Intrinsics.checkNotNull(detailsBinding);
                                                                                                // DashboardClickListener is used with indices 0 to 4
                                                                                                // and DashboardButtonListener with 0 to 3, each
                                                                                                // index on a different view. Each listener gets this
                                                                                                // activity plus its index.
                                                                                                detailsBinding.tvViewAll.setOnClickListener(new DashboardClickListener(this, 0));
                                                                                                detailsBinding = this.binding;
                                                                                                Intrinsics.checkNotNull(detailsBinding);
                                                                                                detailsBinding.llLoadWallet.setOnClickListener(new DashboardButtonListener(this, 0));
                                                                                                detailsBinding = this.binding;
                                                                                                Intrinsics.checkNotNull(detailsBinding);
                                                                                                detailsBinding.cvScanPay.setOnClickListener(new DashboardClickListener(this, 1));
                                                                                                detailsBinding = this.binding;
                                                                                                Intrinsics.checkNotNull(detailsBinding);
                                                                                                detailsBinding.ivToggle.setOnClickListener(new DashboardButtonListener(this, 1));
                                                                                                detailsBinding = this.binding;
                                                                                                Intrinsics.checkNotNull(detailsBinding);
                                                                                                ((LinearLayout) ((ViewGroupBinding) detailsBinding.bottomMenu).fourth)
                                                                                                        .setOnClickListener(new DashboardClickListener(this, 2));
                                                                                                detailsBinding = this.binding;
                                                                                                Intrinsics.checkNotNull(detailsBinding);
                                                                                                ((LinearLayout) ((ViewGroupBinding) detailsBinding.bottomMenu).third)
                                                                                                        .setOnClickListener(new DashboardButtonListener(this, 2));
                                                                                                detailsBinding = this.binding;
                                                                                                Intrinsics.checkNotNull(detailsBinding);
                                                                                                ((ImageView) ((ViewGroupBinding) detailsBinding.header).third)
                                                                                                        .setOnClickListener(new DashboardClickListener(this, 3));
                                                                                                detailsBinding = this.binding;
                                                                                                Intrinsics.checkNotNull(detailsBinding);
                                                                                                ((FloatingActionButton) detailsBinding.fab)
                                                                                                        .setOnClickListener(new DashboardButtonListener(this, 3));
                                                                                                detailsBinding = this.binding;
                                                                                                Intrinsics.checkNotNull(detailsBinding);
                                                                                                ((LinearLayout) detailsBinding.llScanPay)
                                                                                                        .setOnClickListener(new DashboardClickListener(this, 4));
                                                                                                // The data load starts before the observer is
                                                                                                // attached. LiveData delivers its latest value when
                                                                                                // an active observer is added, so a result that
                                                                                                // arrives early is not lost.
                                                                                                this.loadDashboardData();
                                                                                                LiveData liveData = ((DashboardViewModel) this.viewModelLazy.getValue()).transactionHistoryLiveData;
                                                                                                TransactionHistoryObserver observer = new TransactionHistoryObserver(this);
                                                                                                // Observing with this activity as the LifecycleOwner
                                                                                                // limits updates to when the screen is started and
                                                                                                // removes the observer when it is destroyed.
                                                                                                liveData.observe(this, new LiveDataObserver(observer));
                                                                                                this.checkBiometric();
                                                                                                // The current time and the logged-in flag are
                                                                                                // written to the encrypted prefs on every creation,
                                                                                                // including recreation.
                                                                                                this.getEncryptedPrefs().setLastInteractionTime(System.currentTimeMillis());
                                                                                                this.getEncryptedPrefs().putBoolean("is_user_logged_in", true);
                                                                                                // Returning here skips the missing-view throws
                                                                                                // below; every other path through this method ends
                                                                                                // in one of them.
                                                                                                return;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                        // Every bottom-menu child was found, but a later
                                                                                        // top-level view is missing; its ID is in missingId
                                                                                        // and is reported by the last throw.
                                                                                        break missingView;
                                                                                    }
                                                                                    menuMissingId = R.id.llTransactionHistory;
                                                                                } else {
                                                                                    menuMissingId = R.id.llProfile;
                                                                                }
                                                                            } else {
                                                                                menuMissingId = R.id.llHome;
                                                                            }
                                                                            // One of llHome, llProfile or llTransactionHistory
                                                                            // is missing, and the message names it through the
                                                                            // menu view's resources.
                                                                            String resourceName = parentBottomMenu.getResources()
                                                                                    .getResourceName(menuMissingId);
                                                                            throw new NullPointerException("Missing required view with ID: "
                                                                                    .concat(resourceName));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The header is complete, but a later top-level view is
                                    // missing; missingId already holds its ID.
                                    break missingView;
                                }
                            }
                            // Either imageView or ivLogOut is missing inside the header.
                            String resourceName = lHeader.getResources().getResourceName(headerMissingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                }
            }
        }
        // Reached when any top-level lookup fails. For example, a missing tvBalance leaves
        // missingId at R.id.tvBalance, and the message gives its full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the reference to the view tree. Any later method that reads binding then throws
        // through checkNotNull.
        this.binding = null;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the first true flag acts. check_bio_metric runs the prompt again; otherwise
        // exit_app closes the screen through super.onBackPressed without the exit dialog.
        if (intent != null) {
            if (intent.getBooleanExtra("check_bio_metric", false)) {
                this.checkBiometric();
            } else if (intent.getBooleanExtra("exit_app", false)) {
                super.onBackPressed();
            } else {
                intent.getBooleanExtra("shouldUpdateUi", false);
            }
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 101, an empty grant array counts as denied. That is what a cancelled
        // permission request returns, and the length check keeps it from indexing past the end.
        if (requestCode == 101) {
            if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.openQrScanner();
            } else {
                ToastMessage profileHelper = this.toastMessage;
                // Unlike in openTransactionHistory, this path throws if toastMessage was never
                // assigned.
                if (profileHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toastMessage");
                    throw null;
                }
                ToastMessage.showMessage(profileHelper, "Permission has been denied by user");
            }
        }

    }

    @Override
    public final void onRestart() {
        super.onRestart();
        User currentUser = ScreenshotUtils.currentUser;
        Intrinsics.checkNotNull(currentUser);
        this.bindUserInfo(currentUser);
        if (this.balanceShown) {
            DetailsBinding detailsBinding = this.binding;
            Intrinsics.checkNotNull(detailsBinding);
            detailsBinding.ivToggle.setImageResource(R.drawable.visibility_off_white);
            detailsBinding = this.binding;
            Intrinsics.checkNotNull(detailsBinding);
            detailsBinding.tvBalance.setText(this.getResources().getString(R.string.rupee) + "*******");
            this.balanceShown = false;
        }

        this.loadDashboardData();
    }

}
