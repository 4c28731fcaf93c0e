/*
 * Two-argument Kotlin function that opens the transaction details screen for a given item. It
 * passes the TxnList as the "paymentHistory" extra and returns Unit.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;

import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;
import com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsActivity;
import com.garvolin.ppiwallet.network.models.response.TxnList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransactionDetailsLauncher extends Lambda implements Function2 {
    public final DashboardActivity activity;

    public TransactionDetailsLauncher(DashboardActivity dashboardActivity) {
        // Arity 2 matches the position and item arguments of invoke.
        super(2);
        this.activity = dashboardActivity;
    }

    @Override
    public final Object invoke(Object position, Object item) {
        ((Number) position).intValue();
        // The position is only unboxed. The item must be a non-null TxnList, or the cast or the
        // null check throws.
        TxnList txnList = (TxnList) item;
        Intrinsics.checkNotNullParameter(txnList, "paymentHistory");
        Context context = this.activity;
        context.startActivity(new Intent(context, TransactionDetailsActivity.class).putExtra("paymentHistory", txnList));
        return Unit.INSTANCE;
    }
}
