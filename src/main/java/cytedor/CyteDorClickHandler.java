/*
 * Handles clicks for CyteDorActivity, running one of four behaviours picked by the action code
 * fixed at construction. Action 0 goes back and action 1 toggles whether the balance text is
 * masked. Action 2 copies the UPI id to the clipboard and shows a toast. Any other code calls
 * setViewsVisibility(GONE), captures the screenShot layout, shares the image, then restores
 * visibility. Every branch except back reads the activity's binding, which checkNotNull rejects
 * when it is null, so the activity must have set it before such a click.
 */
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

public final class CyteDorClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 takes the screenshot
     * branch.
     */
    public final int action;

    public final CyteDorActivity activity;

    public CyteDorClickHandler(CyteDorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * The argument order CyteDorActivity calls with.
     */
    public CyteDorClickHandler(int action, CyteDorActivity activity) {
        this(activity, action);
    }

    @Override
    public final void onClick(View view) {
        CyteDorActivity cyteDorActivity = this.activity;
        switch (this.action) {
            case 0:
                cyteDorActivity.onBackPressed();
                return;
            case 1:
                // balanceShown is true while the balance is shown. True masks the balance and
                // shows the off icon; false shows the real value. The flag flips after either
                // branch.
                if (cyteDorActivity.balanceShown) {
                    UpiReadyBinding iconBinding = cyteDorActivity.binding;
                    Intrinsics.checkNotNull(iconBinding);
                    iconBinding.ivToggle.setImageResource(R.drawable.visibility_off_black);
                    UpiReadyBinding balanceBinding = cyteDorActivity.binding;
                    Intrinsics.checkNotNull(balanceBinding);
                    // The masked text is the rupee string followed by seven asterisks, whatever
                    // the balance's length.
                    balanceBinding.balanceText.setText(cyteDorActivity.getResources().getString(R.string.rupee) + "*******");
                } else {
                    UpiReadyBinding iconBinding = cyteDorActivity.binding;
                    Intrinsics.checkNotNull(iconBinding);
                    iconBinding.ivToggle.setImageResource(R.drawable.visibility_on_black);
                    UpiReadyBinding balanceBinding = cyteDorActivity.binding;
                    Intrinsics.checkNotNull(balanceBinding);
                    balanceBinding.balanceText.setText(cyteDorActivity.getResources().getString(R.string.rupee) + cyteDorActivity.balance);
                }
                cyteDorActivity.balanceShown = !cyteDorActivity.balanceShown;
                return;
            case 2:
                UpiReadyBinding upiBinding = cyteDorActivity.binding;
                Intrinsics.checkNotNull(upiBinding);
                // The clip is labelled upi_id and holds the text shown in txtUPIId at click time.
                ClipData newPlainText = ClipData.newPlainText("upi_id", upiBinding.txtUPIId.getText());
                ClipboardManager clipboardManager = cyteDorActivity.clipboardManager;
                // With no clipboardManager the copy is skipped, but the toast below is still
                // shown.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
                ToastMessage profileHelper = cyteDorActivity.toastMessage;
                // toastMessage must be set before any click; null throws.
                if (profileHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toastMessage");
                    throw null;
                }
                UpiReadyBinding toastBinding = cyteDorActivity.binding;
                Intrinsics.checkNotNull(toastBinding);
                ToastMessage.showMessage(profileHelper, toastBinding.txtUPIId.getText() + " copied to clipboard");
                return;
            default:
                // The views are set to GONE before the capture so it is taken with them hidden,
                // and are set back to VISIBLE once sharing returns.
                cyteDorActivity.setViewsVisibility(View.GONE);
                UpiReadyBinding screenshotBinding = cyteDorActivity.binding;
                Intrinsics.checkNotNull(screenshotBinding);
                LinearLayout linearLayout = screenshotBinding.screenShot;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.screenShot");
                // Capture and share run synchronously between the two visibility calls; if either
                // throws, the views stay GONE.
                ScreenshotUtils.shareScreenshot(cyteDorActivity, ScreenshotUtils.captureView(linearLayout));
                cyteDorActivity.setViewsVisibility(View.VISIBLE);
                return;
        }
    }
}
