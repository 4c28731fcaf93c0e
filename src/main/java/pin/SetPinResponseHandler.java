/*
 * Runs once for each state the wallet PIN screen's set-PIN request passes through, reading the
 * activity's dialogLoading, resetPinSheet and binding fields directly, so it must only run after
 * the activity has set dialogLoading and binding. Loading is the only state that shows the dialog,
 * while Success and Failure each dismiss it before acting. Only the accepted-PIN path leaves the
 * screen: it starts the next activity and then finishes this one.
 */
package pin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.storage.SecurePrefs;
import app.ui.LoadingDialog;

import com.garvolin.ppiwallet.activity_set_wallet_pin.SetWalletPinActivity;
import com.garvolin.ppiwallet.activity_upi_ready.CyteDorActivity;
import com.garvolin.ppiwallet.network.models.response.SetPINReposne;
import com.garvolin.ppiwallet.network.models.response.User;
import com.idfcfirst.upiwallet.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import state.UiState;

/**
 * Applies each UiState of the PIN request to the screen: Loading shows the dialog; an accepted
 * PIN stores the user id as "profile" and opens the UPI-ready screen; a refused one shows the
 * reset-PIN sheet; a failed call shows its message in the error card.
 */
public final class SetPinResponseHandler extends Lambda implements Function1 {
    /**
     * The PIN screen whose fields are read on every call; the handler keeps a strong reference to
     * it for as long as it lives.
     */
    public final SetWalletPinActivity activity;

    public SetPinResponseHandler(SetWalletPinActivity activity) {
        // Arity 1 matches Function1, whose single argument is the observed state.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The unchecked cast assumes the observed stream carries only UiState; any other value
        // throws ClassCastException here.
        UiState uiState = (UiState) value;
        SetWalletPinActivity activity = this.activity;
        LoadingDialog loadingDialog = activity.dialogLoading;
        // dialogLoading is a Kotlin lateinit property read from Java, so an unset one throws
        // UninitializedPropertyAccessException naming it; the throw null after it is never
        // reached.
        if (loadingDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
            throw null;
        }
        if (uiState instanceof UiState.Success) {
            loadingDialog.dismiss();
            // data is null for a Success built with null, and the cast requires it to be a
            // SetPINReposne.
            SetPINReposne response = (SetPINReposne) uiState.data;
            // A Success that carries no response only hides the dialog.
            if (response != null) {
                if (response.getSuccess()) {
                    User user = response.getData().getUser();
                    // Every later request sends this id as user.id.
                    SecurePrefs.encryptedPrefs.getInstance(activity.getApplicationContext());
                    // The getInstance result is discarded and putString is called statically, so
                    // the instance call matters only for whatever it sets up before this write.
                    SecurePrefs.putString("profile", String.valueOf(user.getId()));
                    // The whole User goes along as the "user" extra.
                    activity.startActivity(new Intent(activity, CyteDorActivity.class).putExtra("user", user));
                    // Finishing after the start removes the PIN screen from the back stack, so
                    // back from the next screen does not return here.
                    activity.finish();
                } else {
                    // A refusal whose message is "Invalid PIN" shows that text; a null message
                    // falls back to the generic string.
                    String message = activity.getString(R.string.something_went_wrong);
                    if (response.getMessage() != null) {
                        message = response.getMessage();
                    }
                    Bundle args = new Bundle();
                    args.putString("title", activity.getString(R.string.wallet_pin_not_accepted));
                    args.putString("body", message);
                    // The same sheet instance on the activity is reused, so its arguments are
                    // replaced before every show.
                    activity.resetPinSheet.setArguments(args);
                    activity.resetPinSheet.show(activity.getSupportFragmentManager(), "resetPinSheet");
                }
            }
        } else if (uiState instanceof UiState.Failure) {
            loadingDialog.dismiss();
            String message = activity.getString(R.string.something_went_wrong);
            if (uiState.message != null) {
                message = uiState.message;
            }
            // A null binding throws here, before any text is set.
            Intrinsics.checkNotNull(activity.binding);
            // Unlike a refused PIN, a failed call reports inline in the error card and opens no
            // sheet.
            activity.binding.tvError.setText(message);
            activity.binding.cvError.setVisibility(View.VISIBLE);
        } else if (uiState instanceof UiState.Loading) {
            // Only a later Success or Failure hides the dialog again.
            loadingDialog.show();
        }
        // Function1 must return an object, so Unit is returned on every path.
        return Unit.INSTANCE;
    }
}
