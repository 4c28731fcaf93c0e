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
import app.snackbar.SnackBarMessage;
import app.storage.EncryptedPrefs;
import app.storage.RsaEncryptor;
import app.storage.SecurityUtil;
import app.ui.ConfirmDialog;
import app.ui.LoadingDialog;
import app.ui.ProfileHelper;

import dagger.hilt.android.ActivityRetainedLifecycle;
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

import java.util.HashMap;
import java.util.Map;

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
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /** The server every call goes to, unless the setting below points elsewhere. */
    public static final String BASE_URL = "https://api.wallet.example";
    /**
     * The one setting for runs and tests: "url;publicKey" of a wallet server to use instead of
     * BASE_URL, with the public key (Base64 X.509) it decrypts requests with.
     */
    public static final String SERVER_SETTING = "ppiwallet.server";

    public final BaseApplication application;
    private EncryptedPrefs encryptedPrefs;
    private UserRepository repository;

    public AppComponent(BaseApplication application) {
        this.application = application;
    }

    /** The session's encrypted preferences, made on first use (the key store is needed then). */
    public synchronized EncryptedPrefs encryptedPrefs() {
        if (encryptedPrefs == null) {
            try {
                encryptedPrefs = new EncryptedPrefs((EncryptedSharedPreferences) EncryptedSharedPreferences.create("ppi_prefs",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), application,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM));
            } catch (Exception e) {
                throw new IllegalStateException("encrypted preferences unavailable", e);
            }
        }
        return encryptedPrefs;
    }

    /** Retrofit on OkHttp with the app's two interceptors, made on first use. */
    public synchronized UserRepository repository() {
        if (repository == null) {
            OkHttpClient.Builder http = new OkHttpClient.Builder()
                    .addInterceptor(new ErrorResponseInterceptor())
                    .addInterceptor(new ContentTypeInterceptor());
            String setting = System.getProperty(SERVER_SETTING);
            if (setting != null) {
                String[] parts = setting.split(";", 2);
                String url = parts[0];
                http.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(url + chain.request().url().encodedPath()).build()));
                SecurityUtil.Companion.getHolder().getInstance();
                SecurityUtil.Companion.getSession().setDefaultPublicKey(RsaEncryptor.KeyParser.INSTANCE.parsePublicKey(parts[1]));
            }
            PpiApi api = new Retrofit.Builder().baseUrl(BASE_URL).client(http.build())
                    .addConverterFactory(GsonConverterFactory.create()).build().create(PpiApi.class);
            repository = new UserRepository(api);
        }
        return repository;
    }

    /** The view models the screens ask for, by class name. */
    Map<String, Provider<ViewModel>> viewModels() {
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        return map;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return RetainedComponent::new;
    }

    final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ScreenComponent(activity);
                }
            };
        }
    }

    /** One per activity: injects its fields. */
    final class ScreenComponent implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint {
        final Activity activity;

        ScreenComponent(Activity activity) {
            this.activity = activity;
        }

        LoadingDialog loadingDialog() {
            return new LoadingDialog(new Dialog(activity), 0);
        }

        ProfileHelper profileHelper() {
            return new ProfileHelper(activity);
        }

        ConfirmDialog confirmDialog() {
            return new ConfirmDialog(new AlertDialog.Builder(activity));
        }

        SnackBarMessage snackBarMessage() {
            return new SnackBarMessage();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application,
                    viewModels().keySet(), new ViewModelBuilder());
        }
    }

    final class ViewModelBuilder implements ViewModelComponentBuilder {
        @Override
        public ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelScope();
        }
    }

    final class ViewModelScope implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return viewModels();
        }
    }
}
