/*
 * Shows a list of transactions, passed in by the launching intent, in a window that is marked
 * secure and has a titled header with back and cross buttons. onCreate inflates the binding and
 * sets it as content, then calls loadTransactions and setupClickListeners, which both depend on
 * that binding already being set. An exception thrown anywhere in that setup is caught and its
 * message is handed to ToastMessage.showMessage. onDestroy clears the binding.
 */
package com.garvolin.ppiwallet.activity_transaction_history

import app.adapter.TransactionHistoryAdapter
import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvolin.ppiwallet.network.models.response.TxnList
import handlers.CrossClickListener
import layoutbinding.ActivityTransactionHistoryBinding
import listeners.BackClickListener
import txnhistory.BaseActivity
import txnhistory.TransactionItemClickHandler
import app.ui.ToastMessage

class TransactionHistoryActivity : BaseActivity() {
    private var binding: ActivityTransactionHistoryBinding? = null
    private lateinit var rvAdapter: TransactionHistoryAdapter
    lateinit var toastMessage:ToastMessage

    // Loading TransactionList from Intent
    private fun loadTransactions() {
        // The list is built only when the "txnListResponse" extra is present. Without it, the
        // RecyclerView gets no layout manager or adapter and stays empty.
        if (intent != null && intent.getSerializableExtra("txnListResponse") != null) {
            val txnList = intent.getSerializableExtra("txnListResponse") as List<TxnList>
            // Recycler View
            val linearLayoutManager = LinearLayoutManager(this)
            binding!!.recyclerView.layoutManager = linearLayoutManager
            // The adapter is given the item count separately from the list, plus a click handler
            // built around this activity.
            rvAdapter = TransactionHistoryAdapter(
                txnList.size,
                txnList,
                TransactionItemClickHandler(this)
            )
            binding!!.recyclerView.adapter = rvAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            binding = ActivityTransactionHistoryBinding.inflate(layoutInflater)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            setContentView(binding!!.root)

            // Header
            binding!!.header.titleView.text = "Transaction History"

            loadTransactions()
            setupClickListeners()
        }
        catch (ex: Exception) {
            ToastMessage.showMessage(toastMessage,ex.message)
        }
    }

     //Click Listener
     private fun setupClickListeners() {
        // Both header listeners get the same code 11 together with this activity.
        binding!!.header.backButton.setOnClickListener(BackClickListener(11,this))
        binding!!.header.crossButton.setOnClickListener(CrossClickListener(11,this))
     }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding means the view tree is not kept by this activity after destroy.
        binding = null
    }

}
