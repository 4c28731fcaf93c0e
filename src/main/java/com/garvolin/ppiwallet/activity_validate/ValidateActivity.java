/*
 * Runs a two-stage registration screen: the user first enters a joining code and a date of birth,
 * and a later stage uses name and mobile cards. onCreate binds the views by hand, wires the click
 * listeners and observes the view model's firstStepResult and secondStepResult through
 * ObserverAdapter. submitRegister validates the fields, saves the code and date to encrypted
 * preferences, builds a RegistrationRequest from device data and a Payload, and launches the
 * first-step or second-step call in the view model's scope. isFirstStep and isSecondStep decide
 * which checks run and which call is made, and onBackPressed sets them back to stage one.
 */
package com.garvolin.ppiwallet.activity_validate;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

import app.storage.EncryptedPrefs;
import app.ui.DateHolder;
import app.ui.LoadingDialog;
import app.validate.DateFieldClickListener;
import app.validate.EmptyActionModeCallback;
import app.validate.InjectableValidateActivity;
import app.validate.JoiningCodeValidationHandler;
import validate.RegisterFirstStepBlock;
import validate.RegisterSecondStepBlock;
import app.validate.ValidateClickListener;
import app.validate.ValidateResultHandler;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.network.models.request.Device;
import com.garvolin.ppiwallet.network.models.request.Payload;
import com.garvolin.ppiwallet.network.models.request.RegistrationRequest;

import java.util.Locale;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ui.binding.ActivityValidateBinding;
import ui.binding.ToolbarBinding;

public final class ValidateActivity extends InjectableValidateActivity {
	public final String logTag;
	/**
	 * Starts true. Together with isSecondStep it selects the validation rules, the Payload shape
	 * and which register call runs.
	 */
	public boolean isFirstStep;
	public boolean isSecondStep;
	/**
	 * Sent as the referral value only in the INVITE payload; it starts as "0" and onBackPressed
	 * resets it to "0".
	 */
	public String referralCode;
	/**
	 * Null before onCreate and after onDestroy. Every use goes through checkNotNull, which throws
	 * NullPointerException while it is null.
	 */
	public ActivityValidateBinding binding;
	public final DateHolder datePicker;
	public LoadingDialog dialogLoading;
	/**
	 * Read through a null check that throws UninitializedPropertyAccessException while the field
	 * is unset.
	 */
	public EncryptedPrefs encryptedPrefs;
	/**
	 * Builds ValidateViewModel on the first getValue call and returns the same instance after
	 * that, because the instance lives in this activity's ViewModelStore.
	 */
	public final ViewModelLazy viewModelDelegate;

	public ValidateActivity() {
		super();
		this.logTag = "ValidateActivity";
		this.isFirstStep = true;
		this.datePicker = new DateHolder(this);
		this.referralCode = "0";
		// The three lambdas run only when the view model is first requested, so the store, factory
		// and extras are read after the activity is attached, not while the constructor runs.
		viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ValidateViewModel.class), new Function0<ViewModelStore>() {
			public final ViewModelStore invoke() {
				ViewModelStore store = ValidateActivity.this.getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
				return store;
			}
		}, new Function0<ViewModelProvider.Factory>() {
			public final ViewModelProvider.Factory invoke() {
				ViewModelProvider.Factory factory = ValidateActivity.this.getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
		}, new Function0<CreationExtras>() {
			public final CreationExtras invoke() {
				return ValidateActivity.this.getDefaultViewModelCreationExtras();
			}
		});
	}

	public final LoadingDialog getDialogLoading() {
		LoadingDialog dialog = this.dialogLoading;
		if (dialog == null) {
			// This call throws every time, so the throw null after it is never reached.
			Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
			throw null;
		}
		return dialog;
	}

	public final ValidateViewModel getViewModel() {
		return (ValidateViewModel)this.viewModelDelegate.getValue();
	}

	/**
	 * Either marks one field with an error and stops, or, when no error was found, saves data and
	 * launches the register call. The result then reaches the observers registered in onCreate.
	 */
	public final void submitRegister() {
		ActivityValidateBinding viewBinding = this.binding;
		Intrinsics.checkNotNull(viewBinding);
		CardView cvError = viewBinding.cvError;
		Intrinsics.checkNotNullExpressionValue(cvError, "binding.cvError");
		// An old error card is hidden but keeps its space.
		if (cvError.getVisibility() == View.VISIBLE) {
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			viewBinding.cvError.setVisibility(View.INVISIBLE);
		}

		// Called only so the lazy view model exists before the request is built; the returned
		// value is not kept.
		getViewModel();
		viewBinding = this.binding;
		Intrinsics.checkNotNull(viewBinding);
		String joiningCode = String.valueOf(viewBinding.etJoiningCode.getText());
		viewBinding = this.binding;
		Intrinsics.checkNotNull(viewBinding);
		String dob = String.valueOf(viewBinding.etDOB.getText());
		viewBinding = this.binding;
		Intrinsics.checkNotNull(viewBinding);
		String firstName = String.valueOf(viewBinding.etFirstName.getText());
		viewBinding = this.binding;
		Intrinsics.checkNotNull(viewBinding);
		String lastName = String.valueOf(viewBinding.etLastName.getText());
		viewBinding = this.binding;
		Intrinsics.checkNotNull(viewBinding);
		String mobile = String.valueOf(viewBinding.etMobile.getText());
		// The flags are copied once, so every check below uses the step that was current when the
		// button was pressed.
		boolean firstStep = this.isFirstStep;
		boolean secondStep = this.isSecondStep;
		// first: id of the field with the error (0 when none), second: the message
		Pair err = new Pair(0, "");
		// Pair ids start at 0, and 0 reaches the switch's default branch, which sends the request.
		// A later assignment overwrites an earlier one: with both flags false, an empty joining
		// code and an empty first name, the first-name error is the one shown.
		if (TextUtils.isEmpty(joiningCode)) {
			err = new Pair(R.id.etJoiningCode, "Please enter 10 digit correct joining code or register at nearest Acme service desk to generate your code");
		} else if (TextUtils.isEmpty(dob)) {
			err = new Pair(R.id.etDOB, "Please enter your correct date of birth");
		}

		// Names and mobile are checked only when neither step flag is set; in the default state
		// (isFirstStep true) only the code and the date are checked.
		if (!firstStep && !secondStep) {
			if (TextUtils.isEmpty(firstName)) {
				err = new Pair(R.id.etFirstName, "Please enter your first name");
			} else if (TextUtils.isEmpty(lastName)) {
				err = new Pair(R.id.etLastName, "Please enter your last name");
			} else if (TextUtils.isEmpty(mobile) || StringsKt.trim(mobile).toString().length() < 8) {
				err = new Pair(R.id.etMobile, "Please enter your mobile number");
			}
		}

		TextView errorField;
		// A nonzero id picks the field that gets the error; 0 falls through to the default branch,
		// which builds and sends the request.
		switch(((Number)err.getFirst()).intValue()) {
			case R.id.etDOB:
				viewBinding = this.binding;
				Intrinsics.checkNotNull(viewBinding);
				errorField = viewBinding.etDOB;
				break;
			case R.id.etFirstName:
				viewBinding = this.binding;
				Intrinsics.checkNotNull(viewBinding);
				errorField = viewBinding.etFirstName;
				break;
			case R.id.etJoiningCode:
				viewBinding = this.binding;
				Intrinsics.checkNotNull(viewBinding);
				errorField = viewBinding.etJoiningCode;
				break;
			case R.id.etLastName:
				viewBinding = this.binding;
				Intrinsics.checkNotNull(viewBinding);
				errorField = viewBinding.etLastName;
				break;
			case R.id.etMobile:
				viewBinding = this.binding;
				Intrinsics.checkNotNull(viewBinding);
				errorField = viewBinding.etMobile;
				break;
			default:
				viewBinding = this.binding;
				Intrinsics.checkNotNull(viewBinding);
				// Locale.ROOT makes the case change independent of the device language, so "ab12x"
				// always becomes "AB12X". This uppercased form is what gets sent and stored.
				String joiningCodeUpper = String.valueOf(viewBinding.etJoiningCode.getText()).toUpperCase(Locale.ROOT);
				viewBinding = this.binding;
				Intrinsics.checkNotNull(viewBinding);
				String dobText = String.valueOf(viewBinding.etDOB.getText());
				viewBinding = this.binding;
				Intrinsics.checkNotNull(viewBinding);
				String firstNameText = String.valueOf(viewBinding.etFirstName.getText());
				viewBinding = this.binding;
				Intrinsics.checkNotNull(viewBinding);
				String lastNameText = String.valueOf(viewBinding.etLastName.getText());
				String mobileNumber;
				viewBinding = this.binding;
				Intrinsics.checkNotNull(viewBinding);
				CountryCodePicker countyCodePicker = viewBinding.countyCodePicker;
				Intrinsics.checkNotNullExpressionValue(countyCodePicker, "binding.countyCodePicker");
				// With the picker visible, the number is sent as code, dash and trimmed digits,
				// for example "+44" and " 7700900123" give "+44-7700900123". Otherwise the raw
				// text is used without trimming.
				if (countyCodePicker.getVisibility() == View.VISIBLE) {
					StringBuilder builder = new StringBuilder();
					viewBinding = this.binding;
					Intrinsics.checkNotNull(viewBinding);
					builder = builder.append(viewBinding.countyCodePicker.getSelectedCountryCodeWithPlus()).append('-');
					viewBinding = this.binding;
					Intrinsics.checkNotNull(viewBinding);
					Editable mobileText = viewBinding.etMobile.getText();
					mobileNumber = builder.append(mobileText != null ? StringsKt.trim(mobileText) : null).toString();
				} else {
					viewBinding = this.binding;
					Intrinsics.checkNotNull(viewBinding);
					mobileNumber = String.valueOf(viewBinding.etMobile.getText());
				}

				Payload payload;
				// The payload takes one of three shapes: code and date only for the first step,
				// the full form tagged "INVITE" when the mobile card is visible, and code and date
				// tagged "FOREX" otherwise.
				if (this.isFirstStep) {
					// Only the code and date are set; the last five fields stay null.
					payload = new Payload(joiningCodeUpper, dobText, null, null, null, null, null);
				} else {
					viewBinding = this.binding;
					Intrinsics.checkNotNull(viewBinding);
					CardView cvMobile = viewBinding.cvMobile;
					Intrinsics.checkNotNullExpressionValue(cvMobile, "binding.cvMobile");
					if (cvMobile.getVisibility() == View.VISIBLE) {
						String referral = this.referralCode;
						payload = new Payload(joiningCodeUpper, dobText, firstNameText, lastNameText, mobileNumber, referral, "INVITE");
					} else {
						// The four middle fields stay null and "FOREX" is the last one.
						payload = new Payload(joiningCodeUpper, dobText, null, null, null, null, "FOREX");
					}
				}

				// The code and the date are saved before the request is launched, so they are kept
				// even if the call fails. Each save locks the prefs object, and apply writes to
				// disk in the background.
				EncryptedPrefs prefs = this.encryptedPrefs;
				if (prefs == null) {
					Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
					throw null;
				}

				synchronized (prefs) {
					SharedPreferences.Editor editor = prefs.prefs.edit();
					editor.putString("joining_code", joiningCodeUpper);
					editor.apply();
				}
				prefs = this.encryptedPrefs;
				if (prefs == null) {
					Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
					throw null;
				}

				synchronized (prefs) {
					SharedPreferences.Editor editor = prefs.prefs.edit();
					editor.putString("dob", dobText);
					editor.apply();
				}
				// The device part of the request is built from the Android ID and the Build
				// fields, together with fixed values for the platform and the remaining fields.
				String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
				String manufacturer = Build.MANUFACTURER;
				String model = Build.MODEL;
				String release = Build.VERSION.RELEASE;
				Device device = new Device(androidId, "Android", release, manufacturer, model, "1", "", "");
				// The coroutine runs in viewModelScope, so it is cancelled when the view model is
				// cleared and survives an activity recreation. Its result comes back through the
				// LiveData observed in onCreate.
				if (this.isFirstStep) {
					ValidateViewModel viewModel = this.getViewModel();
					RegistrationRequest request = new RegistrationRequest(device, payload);
					BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterFirstStepBlock(viewModel, request, null));
				} else {
					ValidateViewModel viewModel = this.getViewModel();
					RegistrationRequest request = new RegistrationRequest(device, payload);
					BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterSecondStepBlock(viewModel, request, null));
				}

				return;
		}

		// Shows the message on the chosen field only; the error card hidden above is not used for
		// these messages.
		errorField.setError((CharSequence)err.getSecond());
	}

	@Override
	public final void onBackPressed() {
		ActivityValidateBinding viewBinding = this.binding;
		Intrinsics.checkNotNull(viewBinding);
		CardView cvFirstName = viewBinding.cvFirstName;
		Intrinsics.checkNotNullExpressionValue(cvFirstName, "binding.cvFirstName");
		int visibility = cvFirstName.getVisibility();
		// A visible first-name card means the screen is past the first stage, so Back returns to
		// the code step instead of leaving the activity.
		if (visibility == View.VISIBLE) {
			// go back from the details step to the joining code step
			this.isFirstStep = true;
			this.isSecondStep = false;
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			viewBinding.cvJoiningCode.setVisibility(View.VISIBLE);
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			viewBinding.cvDOB.setVisibility(View.VISIBLE);
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			// The hidden detail cards take no space.
			viewBinding.cvFirstName.setVisibility(View.GONE);
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			viewBinding.cvLastName.setVisibility(View.GONE);
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			viewBinding.cvMobile.setVisibility(View.GONE);
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			viewBinding.countyCodePicker.setVisibility(View.GONE);
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			// Sets the mobile field limit back to 20 characters and clears the field, so a number
			// typed later starts fresh.
			viewBinding.etMobile.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(20)});
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			viewBinding.etMobile.setText("");
			// The referral is reset so that a later INVITE payload does not carry one from an
			// earlier attempt.
			this.referralCode = "0";
		} else {
			super.onBackPressed();
		}

	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Inflating with a null parent gives the layout's own root, which becomes the binding's
		// root view and the content view below.
		View view = getLayoutInflater().inflate(R.layout.activity_validate, null, false);
		int missingId;
		// Each lookup records its id in missingId before searching. The first view not found
		// breaks out of the block, and the code after it throws with that view's resource name.
		bind:
		{
			missingId = R.id.btnGetStarted;
			Button btnGetStarted = (Button)ViewBindings.findChildViewById(view, missingId);
			if (btnGetStarted == null) {
				break bind;
			}
			missingId = R.id.countyCodePicker;
			CountryCodePicker countyCodePicker = (CountryCodePicker)ViewBindings.findChildViewById(view, missingId);
			if (countyCodePicker == null) {
				break bind;
			}
			missingId = R.id.cvDOB;
			CardView cvDOB = (CardView)ViewBindings.findChildViewById(view, missingId);
			if (cvDOB == null) {
				break bind;
			}
			missingId = R.id.cvError;
			CardView cvError = (CardView)ViewBindings.findChildViewById(view, missingId);
			if (cvError == null) {
				break bind;
			}
			missingId = R.id.cvFirstName;
			CardView cvFirstName = (CardView)ViewBindings.findChildViewById(view, missingId);
			if (cvFirstName == null) {
				break bind;
			}
			missingId = R.id.cvJoiningCode;
			CardView cvJoiningCode = (CardView)ViewBindings.findChildViewById(view, missingId);
			if (cvJoiningCode == null) {
				break bind;
			}
			missingId = R.id.cvLastName;
			CardView cvLastName = (CardView)ViewBindings.findChildViewById(view, missingId);
			if (cvLastName == null) {
				break bind;
			}
			missingId = R.id.cvMobile;
			CardView cvMobile = (CardView)ViewBindings.findChildViewById(view, missingId);
			if (cvMobile == null) {
				break bind;
			}
			missingId = R.id.etDOB;
			TextInputEditText etDOB = (TextInputEditText)ViewBindings.findChildViewById(view, missingId);
			if (etDOB == null) {
				break bind;
			}
			missingId = R.id.etFirstName;
			TextInputEditText etFirstName = (TextInputEditText)ViewBindings.findChildViewById(view, missingId);
			if (etFirstName == null) {
				break bind;
			}
			missingId = R.id.etJoiningCode;
			TextInputEditText etJoiningCode = (TextInputEditText)ViewBindings.findChildViewById(view, missingId);
			if (etJoiningCode == null) {
				break bind;
			}
			missingId = R.id.etLastName;
			TextInputEditText etLastName = (TextInputEditText)ViewBindings.findChildViewById(view, missingId);
			if (etLastName == null) {
				break bind;
			}
			missingId = R.id.etMobile;
			TextInputEditText etMobile = (TextInputEditText)ViewBindings.findChildViewById(view, missingId);
			if (etMobile == null) {
				break bind;
			}
			missingId = R.id.ivUpi;
			if ((ImageView)ViewBindings.findChildViewById(view, missingId) == null) {
				break bind;
			}
			missingId = R.id.lHeader;
			View lHeader = ViewBindings.findChildViewById(view, missingId);
			if (lHeader == null) {
				break bind;
			}
			ToolbarBinding header = ToolbarBinding.bind(lHeader);
			missingId = R.id.llDOB;
			if ((LinearLayout)ViewBindings.findChildViewById(view, missingId) == null) {
				break bind;
			}
			missingId = R.id.tvError;
			TextView tvError = (TextView)ViewBindings.findChildViewById(view, missingId);
			if (tvError == null) {
				break bind;
			}
			missingId = R.id.tvStep1;
			if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
				break bind;
			}
			missingId = R.id.tvStep2;
			if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
				break bind;
			}
			missingId = R.id.view;
			if (ViewBindings.findChildViewById(view, missingId) == null) {
				break bind;
			}

			// Only views that are used later are passed to the binding; the others are checked for
			// presence and then dropped.
			this.binding = new ActivityValidateBinding((NestedScrollView)view, btnGetStarted, countyCodePicker, cvDOB, cvError,
					cvFirstName, cvJoiningCode, cvLastName, cvMobile, etDOB, etFirstName, etJoiningCode, etLastName, etMobile,
					header, tvError);
			// FLAG_SECURE: no screenshots or screen recording of this screen
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
			ActivityValidateBinding viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			// The content view is set only after every required view has been found, so a layout
			// missing a view never appears on screen.
			setContentView(viewBinding.rootView);
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			// Listener classes are shared and told apart by their second argument, with 0 and 1
			// used here.
			viewBinding.btnGetStarted.setOnClickListener(new ValidateClickListener(this, 0));
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			viewBinding.etDOB.setOnClickListener(new DateFieldClickListener(this, 0));
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			viewBinding.lHeader.rootView.setOnClickListener(new ValidateClickListener(this, 1));
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			((ImageView)viewBinding.lHeader.crossIcon).setOnClickListener(new DateFieldClickListener(this, 1));
			// the joining code cannot be copied, pasted or selected
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			// The empty action-mode callback, along with turning off long click, selection and the
			// cursor, blocks the text menu on the joining code field.
			viewBinding.etJoiningCode.setCustomSelectionActionModeCallback(new EmptyActionModeCallback());
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			viewBinding.etJoiningCode.setLongClickable(false);
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			viewBinding.etJoiningCode.setTextIsSelectable(false);
			viewBinding = this.binding;
			Intrinsics.checkNotNull(viewBinding);
			viewBinding.etJoiningCode.setCursorVisible(false);
			LiveData firstStepResult = getViewModel().firstStepResult;
			JoiningCodeValidationHandler firstStepHandler = new JoiningCodeValidationHandler(this);
			// Observing with this activity as lifecycle owner delivers results only while the
			// activity is at least started and removes the observer on destroy.
			firstStepResult.observe(this, new ObserverAdapter(firstStepHandler));
			LiveData secondStepResult = getViewModel().secondStepResult;
			ValidateResultHandler secondStepHandler = new ValidateResultHandler(this);
			secondStepResult.observe(this, new ObserverAdapter(secondStepHandler));
			return;
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Clearing the binding releases the views; any later access through checkNotNull throws
		// NullPointerException instead of touching stale views.
		this.binding = null;
	}
}
