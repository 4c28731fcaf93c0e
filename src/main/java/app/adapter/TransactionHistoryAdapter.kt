package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvolin.ppiwallet.R
import com.garvolin.ppiwallet.network.models.response.TxnList

/**
 * The transaction rows of the dashboard (at most 3) and of the history screen (all of them). A
 * tap on a row hands its position and transaction to onItemClick.
 */
class TransactionHistoryAdapter(
    private val limit: Int,
    private var items: List<TxnList>,
    private val onItemClick: (Int, TxnList) -> Any?
) : RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemTransactionHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(items: List<TxnList>) {
        this.items = items
    }

    override fun getItemCount() = minOf(limit, items.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemTransactionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = item.payeeName ?: item.payeeVirAddr
        holder.binding.tvAmount.text = holder.itemView.context.getString(R.string.rupee) + item.amount
        holder.binding.tvDate.text = item.txndatetime
        holder.binding.tvStatus.text = item.status
        holder.itemView.setOnClickListener { onItemClick(position, item) }
    }
}
