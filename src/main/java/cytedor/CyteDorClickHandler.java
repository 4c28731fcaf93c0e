package cytedor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.LinearLayout;

import binding.UpiReadyBinding;

import kotlin.jvm.internal.Intrinsics;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_upi_ready.CyteDorActivity;

import app.ui.ToastMessage;

import util.ScreenshotUtils;

/**
 * A single listener class serves several views. action 0 goes back, 1 toggles the balance, 2
 * copies the UPI id, and any other value shares a screenshot.
 */
public final class CyteDorClickHandler implements View.OnClickListener {

    public final int action;

    public final CyteDorActivity activity;

    public CyteDorClickHandler(CyteDorActivity cyteDorActivity, int i) {
        this.action = i;
        this.activity = cyteDorActivity;
    }

    /**
     * The argument order CyteDorActivity calls with.
     */
    public CyteDorClickHandler(int i, CyteDorActivity cyteDorActivity) {
        this(cyteDorActivity, i);
    }

    @Override
    public final void onClick(View view) {
        int initialCode = CyteDorActivity.INITIAL_CODE;
        CyteDorActivity cyteDorActivity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(cyteDorActivity, "this$0");
                cyteDorActivity.onBackPressed();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(cyteDorActivity, "this$0");
                // isInitialized is true while the balance is shown. True masks the balance and
                // shows the off icon; false shows the real value. The flag flips after either
                // branch.
                if (cyteDorActivity.isInitialized) {
                    UpiReadyBinding iconBinding = cyteDorActivity.binding;
                    Intrinsics.checkNotNull(iconBinding);
                    iconBinding.balanceVisibility.setImageResource(R.drawable.visibility_off_black);
                    UpiReadyBinding balanceBinding = cyteDorActivity.binding;
                    Intrinsics.checkNotNull(balanceBinding);
                    // The mask is always the rupee symbol plus seven asterisks, whatever the
                    // balance length.
                    balanceBinding.balanceText.setText(cyteDorActivity.getResources().getString(R.string.rupee) + "*******");
                } else {
                    UpiReadyBinding iconBinding = cyteDorActivity.binding;
                    Intrinsics.checkNotNull(iconBinding);
                    iconBinding.balanceVisibility.setImageResource(R.drawable.visibility_on_black);
                    UpiReadyBinding balanceBinding = cyteDorActivity.binding;
                    Intrinsics.checkNotNull(balanceBinding);
                    balanceBinding.balanceText.setText(cyteDorActivity.getResources().getString(R.string.rupee) + cyteDorActivity.balance);
                }
                cyteDorActivity.isInitialized = !cyteDorActivity.isInitialized;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(cyteDorActivity, "this$0");
                UpiReadyBinding upiBinding = cyteDorActivity.binding;
                Intrinsics.checkNotNull(upiBinding);
                ClipData newPlainText = ClipData.newPlainText("upi_id", upiBinding.upiIdText.getText());
                ClipboardManager clipboardManager = cyteDorActivity.clipboardManager;
                // Without a clipboard manager the copy is skipped, but the toast below still
                // claims it was copied.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
                ToastMessage profileHelper = cyteDorActivity.toastMessage;
                // toastMessage must be set before any click; null ends in j_2.k and a throw.
                if (profileHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toastMessage");
                    throw null;
                }
                UpiReadyBinding toastBinding = cyteDorActivity.binding;
                Intrinsics.checkNotNull(toastBinding);
                ToastMessage.showMessage(profileHelper, ((Object) toastBinding.upiIdText.getText()) + " copied to clipboard");
                return;
            default:
                Intrinsics.checkNotNullParameter(cyteDorActivity, "this$0");
                // Views are hidden (View.GONE) so the capture leaves them out, then made visible
                // again (View.VISIBLE) after the share call.
                cyteDorActivity.setViewsVisibility(8);
                UpiReadyBinding screenshotBinding = cyteDorActivity.binding;
                Intrinsics.checkNotNull(screenshotBinding);
                LinearLayout linearLayout = screenshotBinding.screenShot;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.screenShot");
                ScreenshotUtils.shareScreenshot(cyteDorActivity, ScreenshotUtils.captureView(linearLayout));
                cyteDorActivity.setViewsVisibility(0);
                return;
        }
    }
}
