/*
 * Reacts to each state of a raise-complaint request on the dispute screen: Loading shows the
 * activity's loading dialog, while Success and Failure dismiss it and then show a toast. A Success
 * whose response has its success flag set shows the server message and opens the dashboard. An
 * unsuccessful response, or a Failure state, shows the server or failure message, falling back to
 * the something_went_wrong string when that message is null. The handler keeps only the activity
 * and reads its dialogLoading and toastMessage fields on every call, so both must be set before
 * the first state arrives.
 */
package app.dispute;

import app.navigation.IntentNavigator;
import state.UiState;
import app.ui.LoadingDialog;
import app.ui.ToastMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_raise_dispute.RaiseDisputeActivity;
import com.garvolin.ppiwallet.network.models.response.RaiseComplaintResponse;

/**
 * Extends Lambda with arity 1 and implements Function1 so it can serve as a one-argument Kotlin
 * callback; invoke only forwards to handle and returns Unit.
 */
public final class ComplaintResultHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final RaiseDisputeActivity activity;

    public ComplaintResultHandler(RaiseDisputeActivity activity) {
        super(1);
        this.activity = activity;
    }

    /** The screen's Observer passes each state of the complaint request here. */
    @Override
    public final Unit invoke(Object state) {
        handle(state);
        return Unit.INSTANCE;
    }

    /**
     * The cast means a value that is not a UiState throws ClassCastException, and a UiState that
     * is none of Success, Failure or Loading does nothing and just returns Unit.
     */
    public final Object handle(Object state) {
        UiState uiState = (UiState) state;
        if (uiState instanceof UiState.Success) {
            LoadingDialog dialog = activity.dialogLoading;
            // If a late-bound field like this one is unset, the handler ends with an
            // UninitializedPropertyAccessException.
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
                throw null;
            }
            dialog.dismiss();
            RaiseComplaintResponse response = (RaiseComplaintResponse) uiState.data;
            // When the Success carries null data, the dialog is still dismissed but no toast is
            // shown and the screen stays open.
            if (response != null) {
                RaiseDisputeActivity activity3 = activity;
                boolean result = response.getSuccess();
                if (result) {
                    ToastMessage viewHelper = activity3.toastMessage;
                    if (viewHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("toastMessage");
                        throw null;
                    }
                    ToastMessage.showMessage(viewHelper, response.getMessage());
                    // Navigation happens only on this branch and only after showMessage returns,
                    // so a failed response keeps the user on the dispute screen.
                    IntentNavigator.startDashboard(activity3);
                } else {
                    // Fallback text: a response with success false and a null message shows
                    // something_went_wrong, while a non-null message is shown as it is.
                    String defaultMessage = activity3.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(defaultMessage, "getString(R.string.something_went_wrong)");
                    if (response.getMessage() != null) {
                        defaultMessage = response.getMessage();
                    }
                    ToastMessage viewHelper = activity3.toastMessage;
                    if (viewHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("toastMessage");
                        throw null;
                    }
                    ToastMessage.showMessage(viewHelper, defaultMessage);
                }
            }
        } else if (uiState instanceof UiState.Failure) {
            LoadingDialog dialog2 = activity.dialogLoading;
            if (dialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
                throw null;
            }
            dialog2.dismiss();
            RaiseDisputeActivity activity2 = activity;
            String defaultErrorMessage = activity2.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(defaultErrorMessage, "getString(R.string.something_went_wrong)");
            // The failure's own message wins when present; null falls back to the string above.
            String failureMessage = uiState.message;
            if (failureMessage != null) {
                defaultErrorMessage = failureMessage;
            }
            ToastMessage viewHelper2 = activity.toastMessage;
            if (viewHelper2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toastMessage");
                throw null;
            }
            ToastMessage.showMessage(viewHelper2, defaultErrorMessage);
        } else if (uiState instanceof UiState.Loading) {
            LoadingDialog dialog3 = activity.dialogLoading;
            if (dialog3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
                throw null;
            }
            // Loading only shows the dialog; the Success or Failure state that follows is what
            // dismisses it.
            dialog3.show();
        }
        return Unit.INSTANCE;
    }
}
