/*
 * Row-tap callback for the history list. It ignores the position and hands the tapped TxnList
 * whole to the details screen.
 */
package txnhistory

import android.content.Intent
import com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsActivity
import com.garvolin.ppiwallet.activity_transaction_history.TransactionHistoryActivity
import com.garvolin.ppiwallet.network.models.response.TxnList

/**
 * A tap on a history row: opens that transaction's details.
 */
class TransactionItemClickHandler(private val activity: TransactionHistoryActivity) : (Int, TxnList) -> Unit {
    override fun invoke(position: Int, txnList: TxnList) {
        // The details screen must read the row under the "paymentHistory" key.
        activity.startActivity(Intent(activity, TransactionDetailsActivity::class.java).putExtra("paymentHistory", txnList))
    }
}
