/*
 * Inflates the transaction history layout without a parent, finds the header include and the list
 * by id, and wraps them with the root in one object. If a required view is missing, inflation
 * stops with an exception that names its resource id.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garvolin.ppiwallet.R;

import ui.binding.HeaderBinding;

/**
 * The views of the transaction history screen (layout activity_transaction_history).
 */
public final class ActivityTransactionHistoryBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityTransactionHistoryBinding(@NonNull LinearLayout root, @NonNull HeaderBinding header, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller attaches the returned root itself.
        View view = inflater.inflate(R.layout.activity_transaction_history, null, false);
        int id;
        // The labeled block lets each failed lookup break to one shared throw, and id always holds
        // the id of the view that was not found, so the message names it.
        missingId:
        {
            id = R.id.lHeader;
            View lHeader = ViewBindings.findChildViewById(view, id);
            if (lHeader == null) {
                break missingId;
            }
            HeaderBinding header = HeaderBinding.bind(lHeader);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new ActivityTransactionHistoryBinding((LinearLayout) view, header, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
