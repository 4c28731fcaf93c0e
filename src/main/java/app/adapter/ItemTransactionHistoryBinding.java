/*
 * Builds the typed holder for one transaction row. inflate creates the row layout, finds its four
 * text views by id, and then either returns a binding holding them or throws an exception naming
 * the first id it could not find. The constructor only stores the references it is given.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.garvolin.ppiwallet.R;

/**
 * The views of one transaction row (layout item_transaction_history).
 */
public final class ItemTransactionHistoryBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    public ItemTransactionHistoryBinding(@NonNull LinearLayout root, @NonNull TextView tvAmount, @NonNull TextView tvDate,
                                         @NonNull TextView tvName, @NonNull TextView tvStatus) {
        this.root = root;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards means inflate returns
        // the row itself, not the parent. When attachToParent is true, parent must be non-null.
        View view = inflater.inflate(R.layout.item_transaction_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id;
        // id is set before each lookup, so after a break it still holds the failing id, and the
        // message below names that view.
        missingId:
        {
            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(view, id);
            if (tvAmount == null) {
                break missingId;
            }
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(view, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(view, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(view, id);
            if (tvStatus == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new ItemTransactionHistoryBinding((LinearLayout) view, tvAmount, tvDate, tvName, tvStatus);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
