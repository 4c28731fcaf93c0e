/*
 * Renders each transaction-history UiState onto the dashboard. Loading, Success and Failure toggle
 * the visibility of dividerThree, dividerFour, tvViewAll and textEight, and a successful non-empty
 * response fills the list. The activity's transactionAdapter is shared state. The first non-empty
 * result builds it, gives dividerFour a LinearLayoutManager and attaches it; later results reuse
 * it through setItems and a full refresh. Any other state type is ignored.
 */
package app.dashboard

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TransactionHistoryAdapter
import state.UiState
import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity
import com.garvolin.ppiwallet.network.models.response.TransactionHistoryResponse
import com.garvolin.ppiwallet.network.models.response.TxnList

internal class TransactionHistoryObserver(private val activity: DashboardActivity) : (UiState<*>) -> Unit {
    override fun invoke(state: UiState<*>) {
        when (state) {
            is UiState.Loading -> {
                activity.binding.dividerThree.visibility = View.VISIBLE
                activity.binding.dividerFour.visibility = View.GONE
                activity.binding.textEight.visibility = View.VISIBLE
            }
            is UiState.Success -> {
                activity.binding.dividerThree.visibility = View.GONE
                activity.binding.dividerFour.visibility = View.VISIBLE
                activity.binding.tvViewAll.visibility = View.VISIBLE
                activity.binding.textEight.visibility = View.GONE
                // A null payload returns early and keeps the Success visibility set just above,
                // not the empty state below.
                val response = state.data as TransactionHistoryResponse? ?: return
                if (response.success) {
                    // activity.txnList is assigned before the emptiness check, so an empty
                    // successful list still replaces the stored one.
                    activity.txnList = response.txnlistResponse.txnList as ArrayList<TxnList>
                    val txnList = response.txnlistResponse.txnList
                    if (txnList.isNotEmpty()) {
                        activity.transactionAdapter?.let {
                            it.setItems(txnList)
                            it.notifyDataSetChanged()
                        } ?: run {
                            (activity.binding.dividerFour as RecyclerView).layoutManager = LinearLayoutManager(activity)
                            activity.transactionAdapter = TransactionHistoryAdapter(3, txnList,TransactionDetailsLauncher(activity))
                            (activity.binding.dividerFour as RecyclerView).adapter = activity.transactionAdapter
                        }
                        // Returning here skips the empty-state block. For example, a success with
                        // three transactions keeps dividerFour and tvViewAll visible.
                        return
                    }
                }
                // Unsuccessful response or empty list: show the empty state
                activity.binding.dividerThree.visibility = View.GONE
                activity.binding.dividerFour.visibility = View.GONE
                activity.binding.tvViewAll.visibility = View.GONE
                activity.binding.textEight.visibility = View.VISIBLE
            }
            is UiState.Failure -> {
                // Failure produces the same layout as an unsuccessful or empty Success.
                activity.binding.dividerThree.visibility = View.GONE
                activity.binding.dividerFour.visibility = View.GONE
                activity.binding.tvViewAll.visibility = View.GONE
                activity.binding.textEight.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }
}
