package pin;

import android.view.View;

import app.navigation.IntentNavigator;

import com.garvolin.ppiwallet.activity_set_wallet_pin.SetWalletPinActivity;

/**
 * The wallet PIN screen's header: action 0 (back icon) goes back, any other value (cross icon)
 * opens home.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final SetWalletPinActivity activity;
    public final int action;

    public HeaderClickListener(SetWalletPinActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                IntentNavigator.startHome(this.activity);
        }
    }
}
