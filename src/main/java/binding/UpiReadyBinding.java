/*
 * Holds the views of the UPI-ready screen so code reaches them as fields instead of repeated
 * lookups. The constructor only stores the fourteen views it is given, in the order of its
 * parameters, and every field is final. Nothing here sets text or listeners; all behaviour belongs
 * to the code that builds and holds the binding.
 */
package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ui.binding.ToolbarBinding;

/**
 * Holds the views of activity_upi_ready; lHeader is the header include's binding. The eye icon is
 * ivToggle and the balance value (tvWalletBalance) is balanceText.
 */
public final class UpiReadyBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnStart;

    @NonNull
    public final ImageView ivCopyUpiId;

    @NonNull
    public final ImageView ivCopyWalletId;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivToggle;

    @NonNull
    public final ToolbarBinding lHeader;

    @NonNull
    public final LinearLayout llBalance;

    @NonNull
    public final LinearLayout screenShot;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtUPIId;

    @NonNull
    public final TextView txtWalletId;

    /**
     * Several parameters share a type (three LinearLayouts, four ImageViews and five TextViews),
     * so a swapped pair such as tvBalance and balanceText still compiles but wires the wrong view;
     * arguments must follow this order exactly.
     */
    public UpiReadyBinding(@NonNull LinearLayout root, @NonNull Button btnStart, @NonNull ImageView ivCopyUpiId,
                           @NonNull ImageView ivCopyWalletId, @NonNull ImageView ivDownload,
                           @NonNull ImageView ivToggle, @NonNull ToolbarBinding lHeader,
                           @NonNull LinearLayout llBalance, @NonNull LinearLayout screenShot,
                           @NonNull TextView tvBalance, @NonNull TextView balanceText, @NonNull TextView txtName,
                           @NonNull TextView txtUPIId, @NonNull TextView txtWalletId) {
        this.root = root;
        this.btnStart = btnStart;
        this.ivCopyUpiId = ivCopyUpiId;
        this.ivCopyWalletId = ivCopyWalletId;
        this.ivDownload = ivDownload;
        this.ivToggle = ivToggle;
        this.lHeader = lHeader;
        this.llBalance = llBalance;
        this.screenShot = screenShot;
        this.tvBalance = tvBalance;
        this.balanceText = balanceText;
        this.txtName = txtName;
        this.txtUPIId = txtUPIId;
        this.txtWalletId = txtWalletId;
    }
}
