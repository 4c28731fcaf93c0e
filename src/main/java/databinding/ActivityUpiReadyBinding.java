package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.UpiReadyBinding;
import ui.binding.ToolbarBinding;

/**
 * The binding of activity_upi_ready as CyteDorActivity builds it; cytedor/* read the same object as
 * UpiReadyBinding.
 */
public final class ActivityUpiReadyBinding extends UpiReadyBinding {

    public ActivityUpiReadyBinding(@NonNull LinearLayout root, @NonNull Button btnStart, @NonNull ImageView ivCopyUpiId,
                                   @NonNull ImageView ivCopyWalletId, @NonNull ImageView ivDownload,
                                   @NonNull ImageView ivToggle, @NonNull ToolbarBinding lHeader,
                                   @NonNull LinearLayout llBalance, @NonNull LinearLayout screenShot,
                                   @NonNull TextView tvBalance, @NonNull TextView tvWalletBalance, @NonNull TextView txtName,
                                   @NonNull TextView txtUPIId, @NonNull TextView txtWalletId) {
        super(root, btnStart, ivCopyUpiId, ivCopyWalletId, ivDownload, ivToggle, lHeader, llBalance, screenShot,
                tvBalance, tvWalletBalance, txtName, txtUPIId, txtWalletId);
    }
}
