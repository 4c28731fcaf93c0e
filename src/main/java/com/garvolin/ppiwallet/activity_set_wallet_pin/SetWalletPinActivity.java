/*
 * Builds the wallet PIN screen in onCreate: it inflates the layout, looks up each required child
 * view in a fixed order, and throws a NullPointerException naming the first one missing. Intent
 * extras then select plain set-PIN, reclaim with an existing PIN (one PIN row, a Submit button and
 * a forgot-PIN link) or reclaim with reset (both rows plus mobile entry), stored in action and
 * recoveryMode. Click listeners, a ResetPinBottomSheet back listener and an observer on the view
 * model's response LiveData carry later events out of the activity. Each four-box PIN row is
 * chained forward by OtpTextWatchers and backward by OtpKeyListeners.
 */
package com.garvolin.ppiwallet.activity_set_wallet_pin;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import ui.binding.ActivitySetWalletPinBinding;
import ui.binding.LayoutWalletPinBinding;
import ui.binding.ToolbarBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.network.models.response.User;

import androidx.lifecycle.ViewModelLazy;

import app.snackbar.SnackBarMessage;

import java.io.Serializable;

import transaction.NoOpActionModeCallback;
import app.pin.ResetPinBottomSheet;
import app.pin.SetPinBaseActivity;
import app.pin.SetPinClickListener;
import pin.SetPinResponseHandler;
import pin.HeaderClickListener;

import app.ui.LoadingDialog;
import app.ui.OtpKeyListener;
import app.ui.OtpTextWatcher;

/**
 * The public fields are filled by the constructor and onCreate before any listener or observer is
 * attached, and each listener and the SetPinResponseHandler is constructed with this activity
 * itself.
 */
public final class SetWalletPinActivity extends SetPinBaseActivity {
    /**
     * Final and set to 0 in the static block, so it holds 0 for the life of the class.
     */
    public static final int defaultFlag;
    /**
     * Kotlin reflection's simple class name, which for this class is the text
     * SetWalletPinActivity; computed once per instance at construction.
     */
    public final String TAG = Reflection.getOrCreateKotlinClass(SetWalletPinActivity.class).getSimpleName();
    /**
     * Null until onCreate assigns it after all view lookups succeed, and null again after
     * onDestroy. Each use re-reads the field and passes it to Intrinsics.checkNotNull, which
     * throws if it is null, so touching views outside that window fails with an exception instead
     * of acting on stale views.
     */
    public ActivitySetWalletPinBinding binding;
    public LoadingDialog dialogLoading;
    /**
     * False by default and set in onCreate from the isFromDashboard extra, which also yields false
     * when that extra is absent.
     */
    public boolean isFromDashboard;
    /**
     * joiningCode and dob stay null unless the intent carries all three extras action,
     * joining_code and dob; then both are set and must be non-null.
     */
    public String joiningCode;
    public String dob;
    /**
     * Created in the constructor but builds no view model until getValue() is first called in
     * onCreate; later getValue() calls return the same SetWalletViewModel, which lives in the
     * activity's ViewModelStore and so outlasts configuration changes.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Starts as SETPIN and is replaced by the action extra only when action, joining_code and dob
     * are all present; the stored value can then be any string, not just the two reclaim names
     * checked in onCreate.
     */
    public String action;
    /**
     * Starts as SETPIN and changes only for the two recognised actions: RECLAIM_WITH_PIN gives
     * RECOVERYWITHPIN and RECLAIM_WITH_RESET gives RESETRECOVERYPIN. With any other action value,
     * action changes but this stays SETPIN.
     */
    public String recoveryMode;
    /**
     * Null unless the intent carries a user extra; if that extra is present but is not a User,
     * onCreate throws instead of leaving this null.
     */
    public User user;
    public SnackBarMessage snackBarMessage;
    /**
     * One sheet per activity instance, created here; onCreate sets its listener to backListener on
     * each run.
     */
    public final ResetPinBottomSheet resetPinSheet;
    /**
     * When the sheet invokes this listener, the activity handles it as a back press through its
     * own onBackPressed.
     */
    public final ResetPinBottomSheet.DismissListener backListener;

    static {
        defaultFlag = 0;
    }

    /**
     * Only sets defaults and builds lazy holders; no view or intent is touched, since the layout
     * and the view model are first used in onCreate.
     */
    public SetWalletPinActivity() {
        super();
        SetWalletPinActivity activity = this;
        // The three providers read from the activity only when their invoke() is called. Building them
        // this early does not reach into a store that is not ready yet.
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(activity);
        // ViewModelLazy takes the view model class, then the store, factory and extras suppliers
        // in that order. Because these supplier classes implement raw Function0, passing them in
        // the wrong order would still compile and would only fail with a ClassCastException on the
        // first getValue().
        this.viewModelDelegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(SetWalletViewModel.class),
                new ViewModelStoreProvider(activity),
                factoryProvider,
                new CreationExtrasProvider(activity)
        );
        // Both start as SETPIN, the plain set-PIN flow that is kept when the intent lacks any of
        // the three reclaim extras.
        this.action = "SETPIN";
        this.recoveryMode = "SETPIN";
        this.resetPinSheet = new ResetPinBottomSheet();
        // Captures this activity; kept in a final field so the same listener object is assigned to
        // resetPinSheet on every onCreate.
        this.backListener = () -> {
            onBackPressed();
        };
    }

    /**
     * Runs in two phases. First a nested chain of view lookups that must all succeed before
     * anything is shown; if one fails, control falls out of the nesting to the throw at the end.
     * Then the content is set, intent extras pick the mode, and listeners, the observer and the
     * PIN-box helpers are attached. super.onCreate runs first, so the base class is set up before
     * any of this.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and not attached; the root becomes the window content later
        // through setContentView. The activity's own LayoutInflater is used, so the views get the
        // activity's theme.
        View rootView = getLayoutInflater().inflate(R.layout.activity_set_wallet_pin, null, false);
        // Receives the id of the lookup that failed, set in exactly one else branch; only the
        // final throw reads it, and the success path returns before reaching it.
        int missingId;
        int btnSetWalletPinId = R.id.btnSetWalletPin;
        // findChildViewById searches the root's descendants for the id and returns null if none is
        // found; each null drops into the matching else branch. The lookup order here, button
        // first and divider last, decides which id the exception reports when several views are
        // missing.
        Button btnSetWalletPin = (Button) ViewBindings.findChildViewById(rootView, btnSetWalletPinId);
        if(btnSetWalletPin != null) {
            int countyCodePickerId = R.id.countyCodePicker;
            CountryCodePicker countyCodePicker = (CountryCodePicker) ViewBindings.findChildViewById(rootView, countyCodePickerId);
            if(countyCodePicker != null) {
                int cvErrorId = R.id.cvError;
                CardView cvError = (CardView) ViewBindings.findChildViewById(rootView, cvErrorId);
                if(cvError != null) {
                    int cvMobileId = R.id.cvMobile;
                    CardView cvMobile = (CardView) ViewBindings.findChildViewById(rootView, cvMobileId);
                    if(cvMobile != null) {
                        int etMobileId = R.id.etMobile;
                        TextInputEditText etMobile = (TextInputEditText) ViewBindings.findChildViewById(rootView, etMobileId);
                        if(etMobile != null) {
                            int ivUpiId = R.id.ivUpi;
                            // ivUpi is looked up only to prove it exists; it is not passed to the
                            // binding constructor, and the same holds for tvStep1, tvStep2 and the
                            // divider below.
                            ImageView ivUpi = (ImageView) ViewBindings.findChildViewById(rootView, ivUpiId);
                            if(ivUpi != null) {
                                int headerId = R.id.lHeader;
                                View headerView = ViewBindings.findChildViewById(rootView, headerId);
                                if(headerView != null) {
                                    // The header and both PIN rows are included layouts, so each
                                    // root is wrapped in its own binding class, which exposes
                                    // inner views such as backIcon, crossIcon and editText1 to
                                    // editText4.
                                    ToolbarBinding header = ToolbarBinding.bind(headerView);
                                    int reWalletPinId = R.id.layoutReWalletPin;
                                    View reWalletPinView = ViewBindings.findChildViewById(rootView, reWalletPinId);
                                    if(reWalletPinView != null) {
                                        // layoutReWalletPin is the confirmation row and
                                        // layoutWalletPin the first entry row; both use
                                        // LayoutWalletPinBinding, so their boxes share the names
                                        // editText1 to editText4 and differ only by which binding
                                        // they come from.
                                        LayoutWalletPinBinding reWalletPinLayout = LayoutWalletPinBinding.bind(reWalletPinView);
                                        int walletPinId = R.id.layoutWalletPin;
                                        View walletPinView = ViewBindings.findChildViewById(rootView, walletPinId);
                                        if(walletPinView != null) {
                                            LayoutWalletPinBinding walletPinLayout = LayoutWalletPinBinding.bind(walletPinView);
                                            int tvEnterMobileId = R.id.tvEnterMobile;
                                            TextView tvEnterMobile = (TextView) ViewBindings.findChildViewById(rootView, tvEnterMobileId);
                                            if(tvEnterMobile != null) {
                                                int tvErrorId = R.id.tvError;
                                                TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, tvErrorId);
                                                if(tvError != null) {
                                                    int tvForgotWalletPinId = R.id.tvForgotWalletPIN;
                                                    TextView tvForgotWalletPIN = (TextView) ViewBindings.findChildViewById(rootView, tvForgotWalletPinId);
                                                    if(tvForgotWalletPIN != null) {
                                                        int tvReEnterPinId = R.id.tvReEnterPin;
                                                        TextView tvReEnterPin = (TextView) ViewBindings.findChildViewById(rootView, tvReEnterPinId);
                                                        if(tvReEnterPin != null) {
                                                            int tvStep1Id = R.id.tvStep1;
                                                            ImageView tvStep1 = (ImageView) ViewBindings.findChildViewById(rootView, tvStep1Id);
                                                            if(tvStep1 != null) {
                                                                int tvStep2Id = R.id.tvStep2;
                                                                TextView tvStep2 = (TextView) ViewBindings.findChildViewById(rootView, tvStep2Id);
                                                                if(tvStep2 != null) {
                                                                    int dividerId = R.id.view;
                                                                    View divider = ViewBindings.findChildViewById(rootView, dividerId);
                                                                    if(divider != null) {
                                                                        // Assumes the layout's root is a NestedScrollView;
                                                                        // another root type would throw a ClassCastException
                                                                        // here even after every lookup succeeded.
                                                                        NestedScrollView scrollView = (NestedScrollView) rootView;
                                                                        // Argument order must match the binding constructor:
                                                                        // the root first, then twelve views and
                                                                        // sub-bindings. reWalletPinLayout precedes
                                                                        // walletPinLayout, so swapping those two would
                                                                        // silently swap the entry and confirmation rows.
                                                                        ActivitySetWalletPinBinding binding2 = new ActivitySetWalletPinBinding(
                                                                                scrollView,
                                                                                btnSetWalletPin,
                                                                                countyCodePicker,
                                                                                cvError,
                                                                                cvMobile,
                                                                                etMobile,
                                                                                header,
                                                                                reWalletPinLayout,
                                                                                walletPinLayout,
                                                                                tvEnterMobile,
                                                                                tvError,
                                                                                tvForgotWalletPIN,
                                                                                tvReEnterPin);
                                                                        // From here until onDestroy the field is non-null,
                                                                        // which every later checkNotNull in this method
                                                                        // depends on.
                                                                        binding = binding2;
                                                                        // FLAG_SECURE: keeps the PIN screen out of screenshots and recordings
                                                                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                                                                        ActivitySetWalletPinBinding binding7 = binding;
                                                                        Intrinsics.checkNotNull(binding7);
                                                                        // rootView is the NestedScrollView passed first to
                                                                        // the binding, so the whole inflated tree becomes
                                                                        // the content.
                                                                        setContentView(binding7.rootView);
                                                                        if(getIntent() != null) {
                                                                            String str;
                                                                            // The extra is fetched twice, once to test and once
                                                                            // to use. A present value of another type casts to
                                                                            // null and checkNotNull then throws, so a mistyped
                                                                            // user extra aborts onCreate rather than leaving
                                                                            // user null.
                                                                            if(getIntent().getSerializableExtra("user") != null) {
                                                                                Serializable serializable =
                                                                                        getIntent().getSerializableExtra("user");
                                                                                user = serializable instanceof User
                                                                                        ? (User)serializable
                                                                                        : null;
                                                                                Intrinsics.checkNotNull(user);
                                                                            }
                                                                            // The dashboard flag is read whether or not the
                                                                            // reclaim extras below are present.
                                                                            if(getIntent() != null) {
                                                                                isFromDashboard = getIntent().getBooleanExtra("isFromDashboard", false);
                                                                                // All three extras must be present before any is
                                                                                // read; if one is missing, action, joiningCode and
                                                                                // dob keep their defaults and the screen stays in
                                                                                // set-PIN mode.
                                                                                if(getIntent().hasExtra("action")
                                                                                        && getIntent().hasExtra("joining_code")
                                                                                        && getIntent().hasExtra("dob")) {
                                                                                    // Each value goes through str and is asserted
                                                                                    // non-null before it is stored, so an extra that is
                                                                                    // present but holds null throws here instead of
                                                                                    // reaching the fields.
                                                                                    str = getIntent().getStringExtra("action");
                                                                                    Intrinsics.checkNotNull(str);
                                                                                    action = str;
                                                                                    str = getIntent().getStringExtra("joining_code");
                                                                                    Intrinsics.checkNotNull(str);
                                                                                    joiningCode = str;
                                                                                    str = getIntent().getStringExtra("dob");
                                                                                    Intrinsics.checkNotNull(str);
                                                                                    dob = str;
                                                                                    // Exact, case-sensitive match; for example a
                                                                                    // lowercased reclaim_with_pin matches neither
                                                                                    // branch, so the layout keeps its own visibilities
                                                                                    // and recoveryMode stays SETPIN.
                                                                                    if(action.equals("RECLAIM_WITH_PIN")) {
                                                                                        ActivitySetWalletPinBinding binding3 = binding;
                                                                                        Intrinsics.checkNotNull(binding3);
                                                                                        // The confirmation label and the
                                                                                        // second PIN row are removed from layout, not just
                                                                                        // hidden.
                                                                                        binding3.tvReEnterPin.setVisibility(View.GONE);
                                                                                        // The cast assumes the row's root is a FrameLayout;
                                                                                        // hiding that root takes all four confirmation boxes
                                                                                        // with it.
                                                                                        ActivitySetWalletPinBinding binding4 = binding;
                                                                                        Intrinsics.checkNotNull(binding4);
                                                                                        ((FrameLayout) binding4.layoutReWalletPin.rootView).setVisibility(View.GONE);
                                                                                        ActivitySetWalletPinBinding binding5 = binding;
                                                                                        Intrinsics.checkNotNull(binding5);
                                                                                        // Only this mode relabels the button; set-PIN and
                                                                                        // reset modes keep whatever text the layout gives
                                                                                        // it.
                                                                                        binding5.btnSetWalletPin.setText("Submit");
                                                                                        ActivitySetWalletPinBinding binding6 = binding;
                                                                                        Intrinsics.checkNotNull(binding6);
                                                                                        // The forgot-PIN link appears
                                                                                        // only in this reclaim mode.
                                                                                        binding6.tvForgotWalletPIN.setVisibility(View.VISIBLE);
                                                                                        // Set after the views are adjusted but before any
                                                                                        // listener is attached below, so the value is
                                                                                        // already in place when a click can first happen.
                                                                                        recoveryMode = "RECOVERYWITHPIN";
                                                                                    } else if(action.equals("RECLAIM_WITH_RESET")) {
                                                                                        ActivitySetWalletPinBinding binding8 = binding;
                                                                                        Intrinsics.checkNotNull(binding8);
                                                                                        // Unlike the PIN-reclaim branch, this one sets the
                                                                                        // label and row to VISIBLE explicitly, so they show
                                                                                        // even if the layout starts them hidden.
                                                                                        binding8.tvReEnterPin.setVisibility(View.VISIBLE);
                                                                                        ActivitySetWalletPinBinding binding9 = binding;
                                                                                        Intrinsics.checkNotNull(binding9);
                                                                                        ((FrameLayout) binding9.layoutReWalletPin.rootView).setVisibility(View.VISIBLE);
                                                                                        ActivitySetWalletPinBinding binding10 = binding;
                                                                                        Intrinsics.checkNotNull(binding10);
                                                                                        // The mobile label and card are shown only here; the
                                                                                        // other modes leave them as the layout defines them.
                                                                                        binding10.tvEnterMobile.setVisibility(View.VISIBLE);
                                                                                        ActivitySetWalletPinBinding binding11 = binding;
                                                                                        Intrinsics.checkNotNull(binding11);
                                                                                        binding11.cvMobile.setVisibility(View.VISIBLE);
                                                                                        recoveryMode = "RESETRECOVERYPIN";
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Done outside the intent checks, so the sheet gets
                                                                        // its dismissal listener in every mode, including
                                                                        // plain set-PIN.
                                                                        resetPinSheet.listener = backListener;
                                                                        ActivitySetWalletPinBinding binding12 = binding;
                                                                        Intrinsics.checkNotNull(binding12);
                                                                        // SetPinClickListener takes this activity and a
                                                                        // number: 0 on the set-PIN button and 1 on the
                                                                        // forgot-PIN link. HeaderClickListener is used the
                                                                        // same way, with 0 on the back icon and 1 on the
                                                                        // cross icon.
                                                                        binding12.btnSetWalletPin.setOnClickListener(new SetPinClickListener(SetWalletPinActivity.this, 0));
                                                                        ActivitySetWalletPinBinding binding13 = binding;
                                                                        Intrinsics.checkNotNull(binding13);
                                                                        binding13.lHeader.backIcon.setOnClickListener( new HeaderClickListener(SetWalletPinActivity.this, 0));
                                                                        ActivitySetWalletPinBinding binding14 = binding;
                                                                        Intrinsics.checkNotNull(binding14);
                                                                        binding14.tvForgotWalletPIN.setOnClickListener(new SetPinClickListener(SetWalletPinActivity.this, 1));
                                                                        ActivitySetWalletPinBinding binding15 = binding;
                                                                        Intrinsics.checkNotNull(binding15);
                                                                        ((ImageView) binding15.lHeader.crossIcon).setOnClickListener(new HeaderClickListener(SetWalletPinActivity.this, 1));
                                                                        ActivitySetWalletPinBinding binding16 = binding;
                                                                        Intrinsics.checkNotNull(binding16);
                                                                        // The mobile field gets a custom selection callback,
                                                                        // and the next three calls turn off long-press,
                                                                        // selectable text and the visible cursor on it.
                                                                        binding16.etMobile.setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
                                                                        ActivitySetWalletPinBinding binding17 = binding;
                                                                        Intrinsics.checkNotNull(binding17);
                                                                        binding17.etMobile.setLongClickable(false);
                                                                        ActivitySetWalletPinBinding binding18 = binding;
                                                                        Intrinsics.checkNotNull(binding18);
                                                                        binding18.etMobile.setTextIsSelectable(false);
                                                                        ActivitySetWalletPinBinding binding19 = binding;
                                                                        Intrinsics.checkNotNull(binding19);
                                                                        // This line and the observe call after it finish the
                                                                        // field setup: calling getValue() there is what
                                                                        // first creates SetWalletViewModel, and its response
                                                                        // LiveData is observed with this activity as
                                                                        // lifecycle owner, so each new value reaches
                                                                        // SetPinResponseHandler through LiveDataObserver
                                                                        // while the activity is at least started, and the
                                                                        // observation ends when the activity is destroyed.
                                                                        binding19.etMobile.setCursorVisible(false);
                                                                        ((SetWalletViewModel)viewModelDelegate.getValue()).response.observe(
                                                                                SetWalletPinActivity.this,
                                                                                new LiveDataObserver(
                                                                                        new SetPinResponseHandler(SetWalletPinActivity.this)));
                                                                        // Text watchers chain the entry row forward: each
                                                                        // box gets a watcher built from itself and the next
                                                                        // box, for example editText1 with editText2, and
                                                                        // editText4 with null as the last box.
                                                                        // walletPinText1 and walletPinEdit1 are the same
                                                                        // view read twice from the binding.
                                                                        ActivitySetWalletPinBinding binding20 = binding;
                                                                        Intrinsics.checkNotNull(binding20);
                                                                        EditText walletPinText1 = (EditText) binding20.layoutWalletPin.editText1;
                                                                        ActivitySetWalletPinBinding binding21 = binding;
                                                                        Intrinsics.checkNotNull(binding21);
                                                                        EditText walletPinEdit1 = (EditText) binding21.layoutWalletPin.editText1;
                                                                        // Throws with the quoted expression text if the box
                                                                        // is null, so a row layout lacking a box fails here
                                                                        // rather than inside the watcher.
                                                                        Intrinsics.checkNotNullExpressionValue(walletPinEdit1, "binding.layoutWalletPin.editText1");
                                                                        ActivitySetWalletPinBinding binding22 = binding;
                                                                        Intrinsics.checkNotNull(binding22);
                                                                        walletPinText1.addTextChangedListener(
                                                                                new OtpTextWatcher(walletPinEdit1, (EditText) binding22.layoutWalletPin.editText2));
                                                                        ActivitySetWalletPinBinding binding23 = binding;
                                                                        Intrinsics.checkNotNull(binding23);
                                                                        EditText walletPinText2 = (EditText) binding23.layoutWalletPin.editText2;
                                                                        ActivitySetWalletPinBinding binding24 = binding;
                                                                        Intrinsics.checkNotNull(binding24);
                                                                        EditText walletPinEdit2 = (EditText) binding24.layoutWalletPin.editText2;
                                                                        Intrinsics.checkNotNullExpressionValue(walletPinEdit2, "binding.layoutWalletPin.editText2");
                                                                        ActivitySetWalletPinBinding binding25 = binding;
                                                                        Intrinsics.checkNotNull(binding25);
                                                                        walletPinText2.addTextChangedListener(
                                                                                new OtpTextWatcher(walletPinEdit2, (EditText) binding25.layoutWalletPin.editText3));
                                                                        ActivitySetWalletPinBinding binding26 = binding;
                                                                        Intrinsics.checkNotNull(binding26);
                                                                        EditText walletPinText3 = (EditText) binding26.layoutWalletPin.editText3;
                                                                        ActivitySetWalletPinBinding binding27 = binding;
                                                                        Intrinsics.checkNotNull(binding27);
                                                                        EditText walletPinEdit3 = (EditText) binding27.layoutWalletPin.editText3;
                                                                        Intrinsics.checkNotNullExpressionValue(walletPinEdit3, "binding.layoutWalletPin.editText3");
                                                                        ActivitySetWalletPinBinding binding28 = binding;
                                                                        Intrinsics.checkNotNull(binding28);
                                                                        walletPinText3.addTextChangedListener(
                                                                                new OtpTextWatcher(walletPinEdit3, (EditText) binding28.layoutWalletPin.editText4));
                                                                        ActivitySetWalletPinBinding binding29 = binding;
                                                                        Intrinsics.checkNotNull(binding29);
                                                                        EditText walletPinText4 = (EditText) binding29.layoutWalletPin.editText4;
                                                                        ActivitySetWalletPinBinding binding30 = binding;
                                                                        Intrinsics.checkNotNull(binding30);
                                                                        EditText walletPinEdit4 = (EditText) binding30.layoutWalletPin.editText4;
                                                                        Intrinsics.checkNotNullExpressionValue(walletPinEdit4, "binding.layoutWalletPin.editText4");
                                                                        // editText4 ends the row, so its watcher receives
                                                                        // null as the next box.
                                                                        walletPinText4.addTextChangedListener(new OtpTextWatcher(walletPinEdit4, null));
                                                                        ActivitySetWalletPinBinding binding31 = binding;
                                                                        Intrinsics.checkNotNull(binding31);
                                                                        // Same forward chain for the confirmation row. It is
                                                                        // attached even when that row is GONE in
                                                                        // reclaim-with-PIN mode, so the hidden boxes still
                                                                        // carry watchers.
                                                                        EditText reWalletPinText1 = (EditText) binding31.layoutReWalletPin.editText1;
                                                                        ActivitySetWalletPinBinding binding32 = binding;
                                                                        Intrinsics.checkNotNull(binding32);
                                                                        EditText reWalletPinEdit1 = (EditText) binding32.layoutReWalletPin.editText1;
                                                                        Intrinsics.checkNotNullExpressionValue(reWalletPinEdit1, "binding.layoutReWalletPin.editText1");
                                                                        ActivitySetWalletPinBinding binding33 = binding;
                                                                        Intrinsics.checkNotNull(binding33);
                                                                        reWalletPinText1.addTextChangedListener(
                                                                                new OtpTextWatcher(reWalletPinEdit1, (EditText) binding33.layoutReWalletPin.editText2));
                                                                        ActivitySetWalletPinBinding binding34 = binding;
                                                                        Intrinsics.checkNotNull(binding34);
                                                                        EditText reWalletPinText2 = (EditText) binding34.layoutReWalletPin.editText2;
                                                                        ActivitySetWalletPinBinding binding35 = binding;
                                                                        Intrinsics.checkNotNull(binding35);
                                                                        EditText reWalletPinEdit2 = (EditText) binding35.layoutReWalletPin.editText2;
                                                                        Intrinsics.checkNotNullExpressionValue(reWalletPinEdit2, "binding.layoutReWalletPin.editText2");
                                                                        ActivitySetWalletPinBinding binding36 = binding;
                                                                        Intrinsics.checkNotNull(binding36);
                                                                        reWalletPinText2.addTextChangedListener(
                                                                                new OtpTextWatcher(reWalletPinEdit2, (EditText) binding36.layoutReWalletPin.editText3));
                                                                        ActivitySetWalletPinBinding binding37 = binding;
                                                                        Intrinsics.checkNotNull(binding37);
                                                                        EditText reWalletPinText3 = (EditText) binding37.layoutReWalletPin.editText3;
                                                                        ActivitySetWalletPinBinding binding38 = binding;
                                                                        Intrinsics.checkNotNull(binding38);
                                                                        EditText reWalletPinEdit3 = (EditText) binding38.layoutReWalletPin.editText3;
                                                                        Intrinsics.checkNotNullExpressionValue(reWalletPinEdit3, "binding.layoutReWalletPin.editText3");
                                                                        ActivitySetWalletPinBinding binding39 = binding;
                                                                        Intrinsics.checkNotNull(binding39);
                                                                        reWalletPinText3.addTextChangedListener(
                                                                                new OtpTextWatcher(reWalletPinEdit3, (EditText) binding39.layoutReWalletPin.editText4));
                                                                        ActivitySetWalletPinBinding binding40 = binding;
                                                                        Intrinsics.checkNotNull(binding40);
                                                                        EditText reWalletPinText4 = (EditText) binding40.layoutReWalletPin.editText4;
                                                                        ActivitySetWalletPinBinding binding41 = binding;
                                                                        Intrinsics.checkNotNull(binding41);
                                                                        EditText reWalletPinEdit4 = (EditText) binding41.layoutReWalletPin.editText4;
                                                                        Intrinsics.checkNotNullExpressionValue(reWalletPinEdit4, "binding.layoutReWalletPin.editText4");
                                                                        // The confirmation row's last box also gets null as
                                                                        // its next target.
                                                                        reWalletPinText4.addTextChangedListener(new OtpTextWatcher(reWalletPinEdit4, null));
                                                                        ActivitySetWalletPinBinding binding42 = binding;
                                                                        Intrinsics.checkNotNull(binding42);
                                                                        // Key listeners chain the entry row backward: each
                                                                        // box is paired with the previous one, for example
                                                                        // editText2 with editText1, and editText1 with null
                                                                        // since nothing precedes it.
                                                                        EditText walletPinKeyView1 = (EditText) binding42.layoutWalletPin.editText1;
                                                                        ActivitySetWalletPinBinding binding43 = binding;
                                                                        Intrinsics.checkNotNull(binding43);
                                                                        EditText walletPinKeyEdit1 = (EditText) binding43.layoutWalletPin.editText1;
                                                                        Intrinsics.checkNotNullExpressionValue(walletPinKeyEdit1, "binding.layoutWalletPin.editText1");
                                                                        walletPinKeyView1.setOnKeyListener(new OtpKeyListener(walletPinKeyEdit1, null));
                                                                        ActivitySetWalletPinBinding binding44 = binding;
                                                                        Intrinsics.checkNotNull(binding44);
                                                                        EditText walletPinKeyView2 = (EditText) binding44.layoutWalletPin.editText2;
                                                                        ActivitySetWalletPinBinding binding45 = binding;
                                                                        Intrinsics.checkNotNull(binding45);
                                                                        EditText walletPinKeyEdit2 = (EditText) binding45.layoutWalletPin.editText2;
                                                                        Intrinsics.checkNotNullExpressionValue(walletPinKeyEdit2, "binding.layoutWalletPin.editText2");
                                                                        ActivitySetWalletPinBinding binding46 = binding;
                                                                        Intrinsics.checkNotNull(binding46);
                                                                        walletPinKeyView2.setOnKeyListener(new OtpKeyListener(walletPinKeyEdit2, (EditText) binding46.layoutWalletPin.editText1));
                                                                        ActivitySetWalletPinBinding binding47 = binding;
                                                                        Intrinsics.checkNotNull(binding47);
                                                                        EditText walletPinKeyView3 = (EditText) binding47.layoutWalletPin.editText3;
                                                                        ActivitySetWalletPinBinding binding48 = binding;
                                                                        Intrinsics.checkNotNull(binding48);
                                                                        EditText walletPinKeyEdit3 = (EditText) binding48.layoutWalletPin.editText3;
                                                                        Intrinsics.checkNotNullExpressionValue(walletPinKeyEdit3, "binding.layoutWalletPin.editText3");
                                                                        ActivitySetWalletPinBinding binding49 = binding;
                                                                        Intrinsics.checkNotNull(binding49);
                                                                        walletPinKeyView3.setOnKeyListener(new OtpKeyListener(walletPinKeyEdit3, (EditText) binding49.layoutWalletPin.editText2));
                                                                        ActivitySetWalletPinBinding binding50 = binding;
                                                                        Intrinsics.checkNotNull(binding50);
                                                                        EditText walletPinKeyView4 = (EditText) binding50.layoutWalletPin.editText4;
                                                                        ActivitySetWalletPinBinding binding51 = binding;
                                                                        Intrinsics.checkNotNull(binding51);
                                                                        EditText walletPinKeyEdit4 = (EditText) binding51.layoutWalletPin.editText4;
                                                                        Intrinsics.checkNotNullExpressionValue(walletPinKeyEdit4, "binding.layoutWalletPin.editText4");
                                                                        ActivitySetWalletPinBinding binding52 = binding;
                                                                        Intrinsics.checkNotNull(binding52);
                                                                        walletPinKeyView4.setOnKeyListener(new OtpKeyListener(walletPinKeyEdit4, (EditText) binding52.layoutWalletPin.editText3));
                                                                        ActivitySetWalletPinBinding binding53 = binding;
                                                                        Intrinsics.checkNotNull(binding53);
                                                                        // The confirmation row gets the same backward chain:
                                                                        // editText1 with null, then editText2 to editText4
                                                                        // each paired with the box before it.
                                                                        EditText reWalletPinKeyView1 = (EditText) binding53.layoutReWalletPin.editText1;
                                                                        ActivitySetWalletPinBinding binding54 = binding;
                                                                        Intrinsics.checkNotNull(binding54);
                                                                        EditText reWalletPinKeyEdit1 = (EditText) binding54.layoutReWalletPin.editText1;
                                                                        Intrinsics.checkNotNullExpressionValue(reWalletPinKeyEdit1, "binding.layoutReWalletPin.editText1");
                                                                        reWalletPinKeyView1.setOnKeyListener(new OtpKeyListener(reWalletPinKeyEdit1, null));
                                                                        ActivitySetWalletPinBinding binding55 = binding;
                                                                        Intrinsics.checkNotNull(binding55);
                                                                        EditText reWalletPinKeyView2 = (EditText) binding55.layoutReWalletPin.editText2;
                                                                        ActivitySetWalletPinBinding binding56 = binding;
                                                                        Intrinsics.checkNotNull(binding56);
                                                                        EditText reWalletPinKeyEdit2 = (EditText) binding56.layoutReWalletPin.editText2;
                                                                        Intrinsics.checkNotNullExpressionValue(reWalletPinKeyEdit2, "binding.layoutReWalletPin.editText2");
                                                                        ActivitySetWalletPinBinding binding57 = binding;
                                                                        Intrinsics.checkNotNull(binding57);
                                                                        reWalletPinKeyView2.setOnKeyListener(new OtpKeyListener(reWalletPinKeyEdit2, (EditText) binding57.layoutReWalletPin.editText1));
                                                                        ActivitySetWalletPinBinding binding58 = binding;
                                                                        Intrinsics.checkNotNull(binding58);
                                                                        EditText reWalletPinKeyView3 = (EditText) binding58.layoutReWalletPin.editText3;
                                                                        ActivitySetWalletPinBinding binding59 = binding;
                                                                        Intrinsics.checkNotNull(binding59);
                                                                        EditText reWalletPinKeyEdit3 = (EditText) binding59.layoutReWalletPin.editText3;
                                                                        Intrinsics.checkNotNullExpressionValue(reWalletPinKeyEdit3, "binding.layoutReWalletPin.editText3");
                                                                        ActivitySetWalletPinBinding binding60 = binding;
                                                                        Intrinsics.checkNotNull(binding60);
                                                                        reWalletPinKeyView3.setOnKeyListener(new OtpKeyListener(reWalletPinKeyEdit3, (EditText) binding60.layoutReWalletPin.editText2));
                                                                        ActivitySetWalletPinBinding binding61 = binding;
                                                                        Intrinsics.checkNotNull(binding61);
                                                                        EditText reWalletPinKeyView4 = (EditText) binding61.layoutReWalletPin.editText4;
                                                                        ActivitySetWalletPinBinding binding62 = binding;
                                                                        Intrinsics.checkNotNull(binding62);
                                                                        EditText reWalletPinKeyEdit4 = (EditText) binding62.layoutReWalletPin.editText4;
                                                                        Intrinsics.checkNotNullExpressionValue(reWalletPinKeyEdit4, "binding.layoutReWalletPin.editText4");
                                                                        ActivitySetWalletPinBinding binding63 = binding;
                                                                        Intrinsics.checkNotNull(binding63);
                                                                        reWalletPinKeyView4.setOnKeyListener(new OtpKeyListener(reWalletPinKeyEdit4, (EditText) binding63.layoutReWalletPin.editText3));
                                                                        // Success path; reaching the throw below means one
                                                                        // lookup in the nesting returned null.
                                                                        return;
                                                                    }

                                                                    // Each else records the id whose lookup failed at
                                                                    // its depth, for example a missing tvError gives
                                                                    // tvErrorId, then control leaves the nesting and
                                                                    // reaches the throw.
                                                                    missingId = dividerId;
                                                                } else {
                                                                    missingId = tvStep2Id;
                                                                }
                                                            } else {
                                                                missingId = tvStep1Id;
                                                            }
                                                        } else {
                                                            missingId = tvReEnterPinId;
                                                        }
                                                    } else {
                                                        missingId = tvForgotWalletPinId;
                                                    }
                                                } else {
                                                    missingId = tvErrorId;
                                                }
                                            } else {
                                                missingId = tvEnterMobileId;
                                            }
                                        } else {
                                            missingId = walletPinId;
                                        }
                                    } else {
                                        missingId = reWalletPinId;
                                    }
                                } else {
                                    missingId = headerId;
                                }
                            } else {
                                missingId = ivUpiId;
                            }
                        } else {
                            missingId = etMobileId;
                        }
                    } else {
                        missingId = cvMobileId;
                    }
                } else {
                    missingId = cvErrorId;
                }
            } else {
                missingId = countyCodePickerId;
            }
        } else {
            // The button is checked first, so if the layout lacks it this branch is taken whatever
            // else is missing.
            missingId = btnSetWalletPinId;
        }

        // getResourceName expands the id into its full package:type/entry form, so the message
        // ends with, for example, id/tvError, naming the view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
