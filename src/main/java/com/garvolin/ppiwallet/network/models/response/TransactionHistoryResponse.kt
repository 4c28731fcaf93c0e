package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null with no default, so each must be supplied when building this response.
 */
data class TransactionHistoryResponse(
    @b_2("txn-list-response")
    val txnlistResponse: TxnListResponse,
    @b_2("message")
    val message: String,
    @b_2("rc")
    val rc: String,
    @b_2("success")
    val success: Boolean,
    @b_2("ResDesc")
    val ResDesc: String,
    @b_2("TimeStamp")
    val TimeStamp: String,
)
