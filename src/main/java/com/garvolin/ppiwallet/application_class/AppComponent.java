/*
 * Builds by hand everything the app's screens receive from Hilt. The application component lazily
 * makes one shared encrypted preferences object and one shared repository, and gives each activity
 * retention scope its own retained component; that in turn builds one ScreenComponent per
 * activity, which fills each screen's injected fields and also serves as the fragment component.
 * View models come from a map of providers keyed by class name, each making a new view model over
 * the shared repository. A system property can send every request to another server and set the
 * key used with it.
 */
package com.garvolin.ppiwallet.application_class;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import androidx.lifecycle.ViewModel;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import app.interceptor.ContentTypeInterceptor;
import app.interceptor.ErrorResponseInterceptor;
import app.interceptor.PpiApi;
import app.repository.UserRepository;
import app.session.SessionActivity;
import app.session.SessionActivityInjector;
import app.snackbar.SnackBarMessage;
import app.storage.EncryptedPrefs;
import app.storage.RsaEncryptor;
import app.storage.SecurityUtil;
import app.ui.ConfirmDialog;
import app.ui.LoadingDialog;
import app.ui.ToastMessage;

import com.garvolin.ppiwallet.activity_home.HomeActivity;
import com.garvolin.ppiwallet.activity_home.HomeViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's component, written out by hand: it makes the objects that the activities' injected
 * fields hold and the view models, and hands them to Hilt's activity bases through the entry
 * points those bases ask for.
 */
public final class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /** The server every call goes to, unless the setting below points elsewhere. */
    public static final String BASE_URL = "https://api.wallet.example";
    /**
     * The one setting for runs and tests: "url;publicKey" of a wallet server to use instead of
     * BASE_URL, with the public key (Base64 X.509) it decrypts requests with.
     */
    public static final String SERVER_SETTING = "ppiwallet.server";

    /**
     * The application that view models receive and that the encrypted preferences are created
     * with.
     */
    public final BaseApplication application;
    /**
     * Created on first use by encryptedPrefs() and then shared by all screens; guarded by this
     * object's lock.
     */
    private EncryptedPrefs encryptedPrefs;
    /**
     * Created on first use by repository() and then shared by every view model; guarded by this
     * object's lock.
     */
    private UserRepository repository;

    public AppComponent(BaseApplication application) {
        this.application = application;
    }

    /** The session's encrypted preferences, made on first use (the key store is needed then). */
    public synchronized EncryptedPrefs encryptedPrefs() {
        // Both lazy getters are synchronized on this component, so two threads asking at once
        // still get one instance.
        if (encryptedPrefs == null) {
            try {
                // The preferences file ppi_prefs is encrypted with a master key kept in the
                // Android key store, keys with AES-256 SIV and values with AES-256 GCM;
                // getOrCreate finds the same key again on later launches.
                encryptedPrefs = new EncryptedPrefs((EncryptedSharedPreferences) EncryptedSharedPreferences.create("ppi_prefs",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), application,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM));
            } catch (Exception e) {
                // Any failure of key or file setup becomes an unchecked exception before the field
                // is assigned, so it stays null and a later call tries again.
                throw new IllegalStateException("encrypted preferences unavailable", e);
            }
        }
        return encryptedPrefs;
    }

    /** Retrofit on OkHttp with the app's two interceptors, made on first use. */
    public synchronized UserRepository repository() {
        if (repository == null) {
            // OkHttp runs application interceptors in the order they are added: the error
            // interceptor first, the content type one second, and the redirect below, when set,
            // last before the network.
            OkHttpClient.Builder http = new OkHttpClient.Builder()
                    .addInterceptor(new ErrorResponseInterceptor())
                    .addInterceptor(new ContentTypeInterceptor());
            // When the property is unset, requests go to BASE_URL and no key is replaced.
            String setting = System.getProperty(SERVER_SETTING);
            if (setting != null) {
                // With a limit of 2, only the first semicolon splits: "u;k1;k2" gives the url "u"
                // and the key "k1;k2". The value must contain a semicolon, since parts[1] is read
                // below.
                String[] parts = setting.split(";", 2);
                String url = parts[0];
                // Keeps the request's encoded path and puts it after the configured url: with url
                // U, a call built for BASE_URL with path /a/b goes to U followed by /a/b.
                http.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(url + chain.request().url().encodedPath()).build()));
                SecurityUtil.Companion.getHolder().getInstance();
                // The second part is parsed as the public key described in SERVER_SETTING, as
                // Base64 X.509.
                SecurityUtil.Companion.getSession().setDefaultPublicKey(RsaEncryptor.KeyParser.INSTANCE.parsePublicKey(parts[1]));
            }
            // Retrofit still gets BASE_URL; only the interceptor above changes the target. Bodies
            // are converted to and from JSON by Gson.
            PpiApi api = new Retrofit.Builder().baseUrl(BASE_URL).client(http.build())
                    .addConverterFactory(GsonConverterFactory.create()).build().create(PpiApi.class);
            // One PpiApi and one repository serve every view model made below.
            repository = new UserRepository(api);
        }
        return repository;
    }

    /** The view models the screens ask for, by class name. */
    Map<String, Provider<ViewModel>> viewModels() {
        // A fresh map on each call, but all its providers use the one repository, and each get()
        // makes a new view model.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // Keys are fully qualified class names; the same keys also form the set given to the
        // factory in getHiltInternalFactoryFactory(), so one entry here covers both.
        map.put(HomeViewModel.class.getName(), () -> new HomeViewModel(repository(), application));
        map.put(com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel.class.getName(), () -> new com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutViewModel(repository(), application));
        map.put(com.garvolin.ppiwallet.activity_razorpay_status.RazorpayStatusViewModel.class.getName(), () -> new com.garvolin.ppiwallet.activity_razorpay_status.RazorpayStatusViewModel(repository(), application));
        map.put(com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsViewModel.class.getName(), () -> new com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsViewModel(repository(), application));
        map.put(com.garvolin.ppiwallet.activity_raise_dispute.RaiseDisputeViewModel.class.getName(), () -> new com.garvolin.ppiwallet.activity_raise_dispute.RaiseDisputeViewModel(repository(), application));
        map.put(com.garvolin.ppiwallet.activity_dashboard.DashboardViewModel.class.getName(), () -> new com.garvolin.ppiwallet.activity_dashboard.DashboardViewModel(repository(), application));
        map.put(com.garvolin.ppiwallet.activity_transaction_history.TransactionHistoryViewModel.class.getName(), () -> new com.garvolin.ppiwallet.activity_transaction_history.TransactionHistoryViewModel(repository(), application));
        map.put(com.garvolin.ppiwallet.activity_validate.ValidateViewModel.class.getName(), () -> new com.garvolin.ppiwallet.activity_validate.ValidateViewModel(repository(), application));
        map.put(com.garvolin.ppiwallet.activity_qr_code_scanner.QrCodeScannerViewModel.class.getName(), () -> new com.garvolin.ppiwallet.activity_qr_code_scanner.QrCodeScannerViewModel(repository(), application));
        map.put(com.garvolin.ppiwallet.activity_transaction.TransactionViewModel.class.getName(), () -> new com.garvolin.ppiwallet.activity_transaction.TransactionViewModel(repository(), application));
        map.put(com.garvolin.ppiwallet.activity_transaction_summary.TransactionSummaryViewModel.class.getName(), () -> new com.garvolin.ppiwallet.activity_transaction_summary.TransactionSummaryViewModel(repository(), application));
        map.put(com.garvolin.ppiwallet.activity_set_wallet_pin.SetWalletViewModel.class.getName(), () -> new com.garvolin.ppiwallet.activity_set_wallet_pin.SetWalletViewModel(repository(), application));
        map.put(com.garvolin.ppiwallet.activity_upi_ready.CyteDorViewModel.class.getName(), () -> new com.garvolin.ppiwallet.activity_upi_ready.CyteDorViewModel(repository(), application));
        return map;
    }

    /** No module disables Hilt's fragment context fix. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build() call makes a new RetainedComponent, so every retention scope gets its own
        // lifecycle.
        return RetainedComponent::new;
    }

    /**
     * Lives as long as an activity's retained scope, across recreations, and builds a
     * ScreenComponent for each activity instance.
     */
    final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * Hilt's callbacks for the end of this retained scope are registered on this object.
         */
        final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // activity() must be called before build(); build() passes on whatever activity was
            // last set, null if none was.
            return new ActivityComponentBuilder() {
                Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    // A new ScreenComponent per activity instance, so the dialogs and helpers it
                    // makes are never shared between two activities.
                    return new ScreenComponent(activity);
                }
            };
        }
    }

    /** One per activity: injects its fields. */
    final class ScreenComponent implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            app.checkout.order.RazorpayCheckoutInjector,
            base.RazorpayStatusInjector,
            app.transaction.details.TransactionDetailsInjector,
            app.dispute.RaiseDisputeInjector,
            app.dashboard.DashboardInjector,
            txnhistory.TransactionHistoryInjector,
            app.validate.ValidateInjector,
            app.profile.ProfileComponent,
            app.qrscan.QrScanInjector,
            transaction.TransactionActivityInjector,
            transaction.TransactionBottomSheetInjector,
            app.summary.viewmodel.SummaryComponent,
            dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            dagger.hilt.android.components.FragmentComponent,
            app.pin.SetWalletPinInjector,
            cytedor.CyteDorActivityInjector,
            app.home.HomeInjector,
            SessionActivityInjector {
        /**
         * The activity whose fields are filled; dialogs and toasts made here are bound to it.
         */
        final Activity activity;

        ScreenComponent(Activity activity) {
            this.activity = activity;
        }

        /**
         * Each call builds a new dialog on this activity, so two fields filled from it, such as
         * loading and progressDialog on the details screen, hold separate dialogs.
         */
        LoadingDialog loadingDialog() {
            return new LoadingDialog(new Dialog(activity), 0);
        }

        /**
         * Toasts shown through this helper use the activity as their context.
         */
        ToastMessage profileHelper() {
            return new ToastMessage(activity);
        }

        /**
         * Wraps a builder bound to this activity, not an already built dialog.
         */
        ConfirmDialog confirmDialog() {
            return new ConfirmDialog(new AlertDialog.Builder(activity));
        }

        SnackBarMessage snackBarMessage() {
            // A new instance each time; it holds no state, and SnackBarMessage.show ignores the
            // instance it is passed.
            return new SnackBarMessage();
        }

        @Override
        public void injectSessionActivity(SessionActivity sessionActivity) {
            // The shared step for screens built on SessionActivity; the inject methods that call
            // it do so first and then set their own fields.
            sessionActivity.encryptedPrefs = encryptedPrefs();
        }

        @Override
        public void inject(com.garvolin.ppiwallet.activity_razorpay_checkout.RazorpayCheckoutActivity razorpayCheckoutActivity) {
            // Only the loading dialog is set; this screen does not go through
            // injectSessionActivity.
            razorpayCheckoutActivity.loading = loadingDialog();
        }

        @Override
        public void injectRazorpayStatusActivity(com.garvolin.ppiwallet.activity_razorpay_status.RazorpayStatusActivity razorpayStatusActivity) {
            injectSessionActivity(razorpayStatusActivity);
            razorpayStatusActivity.dialogLoading = loadingDialog();
        }

        @Override
        public void inject(com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsActivity activity) {
            injectSessionActivity(activity);
            activity.loading = loadingDialog();
            activity.progressDialog = loadingDialog();
            activity.toastMessage = profileHelper();
            activity.snackBarMessage = snackBarMessage();
            // The only dialog built with 1 as its second argument instead of the 0 that
            // loadingDialog() uses.
            activity.dialogRaisedDisputeError = new LoadingDialog(new Dialog(activity), 1);
        }

        @Override
        public void inject(com.garvolin.ppiwallet.activity_raise_dispute.RaiseDisputeActivity activity) {
            injectSessionActivity(activity);
            activity.dialogLoading = loadingDialog();
            activity.toastMessage = profileHelper();
        }

        @Override
        public void inject(com.garvolin.ppiwallet.activity_dashboard.DashboardActivity activity) {
            injectSessionActivity(activity);
            activity.toastMessage = profileHelper();
            activity.alertDialog = confirmDialog();
        }

        @Override
        public void injectTransactionHistoryActivity(com.garvolin.ppiwallet.activity_transaction_history.TransactionHistoryActivity activity) {
            injectSessionActivity(activity);
            activity.toastMessage = profileHelper();
        }

        @Override
        public void inject(com.garvolin.ppiwallet.activity_validate.ValidateActivity activity) {
            // Sets the preferences field directly instead of calling injectSessionActivity.
            activity.dialogLoading = loadingDialog();
            activity.encryptedPrefs = encryptedPrefs();
        }

        @Override
        public void inject(com.garvolin.ppiwallet.activity_profile.ProfileActivity activity) {
            injectSessionActivity(activity);
            activity.profileHelper = profileHelper();
        }

        @Override
        public void inject(com.garvolin.ppiwallet.activity_qr_code_scanner.QrCodeScannerActivity activity) {
            injectSessionActivity(activity);
            activity.dialogLoading = loadingDialog();
            activity.toastMessage = profileHelper();
        }

        @Override
        public void inject(com.garvolin.ppiwallet.activity_transaction.TransactionActivity activity) {
            injectSessionActivity(activity);
            activity.dialogLoading = loadingDialog();
        }

        /**
         * OtpSheet gets nothing here; the call returns without setting any field.
         */
        @Override
        public void inject(transaction.OtpSheet sheet) {
        }

        @Override
        public void inject(com.garvolin.ppiwallet.activity_transaction_summary.TransactionSummaryActivity activity) {
            injectSessionActivity(activity);
            activity.setDialogLoading(loadingDialog());
        }

        /** Fragments (the pay screen's PIN sheet) use their activity's component. */
        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // The fragment argument is dropped and build() returns this ScreenComponent, so an
            // OtpSheet is injected by inject(OtpSheet) above.
            return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
                @Override
                public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                    return this;
                }

                @Override
                public dagger.hilt.android.components.FragmentComponent build() {
                    return ScreenComponent.this;
                }
            };
        }

        @Override
        public void injectActivity(com.garvolin.ppiwallet.activity_set_wallet_pin.SetWalletPinActivity activity) {
            injectSessionActivity(activity);
            activity.dialogLoading = loadingDialog();
            activity.snackBarMessage = snackBarMessage();
        }

        @Override
        public void injectCyteDorActivity(com.garvolin.ppiwallet.activity_upi_ready.CyteDorActivity activity) {
            // No injectSessionActivity call; only the dialog and toast helper are set.
            activity.dialogLoading = loadingDialog();
            activity.toastMessage = profileHelper();
        }

        @Override
        public void inject(HomeActivity homeActivity) {
            // Home gets no injectSessionActivity call; only its loading dialog and toast helper
            // are set.
            homeActivity.dialogLoading = loadingDialog();
            homeActivity.toastMessage = profileHelper();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The factory is told which class names have view models here and how to build a view
            // model scope; the providers themselves come later from ViewModelScope.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application,
                    viewModels().keySet(), new ViewModelBuilder());
        }
    }

    /**
     * Ignores the SavedStateHandle, so no view model made here can receive one.
     */
    final class ViewModelBuilder implements ViewModelComponentBuilder {
        @Override
        public ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // A new scope per build, each reading a freshly made provider map.
            return new ViewModelScope();
        }
    }

    final class ViewModelScope implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Rebuilt on every call, so each scope's providers are new objects over the same
            // repository.
            return viewModels();
        }
    }
}
