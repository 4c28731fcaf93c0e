/*
 * Gson model of a transaction history reply, holding the nested transaction list and status
 * fields.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin non-null types, so missing keys can still leave these fields null.
 */
data class TransactionHistoryResponse(
    @SerializedName("txn-list-response")
    val txnlistResponse: TxnListResponse,
    @SerializedName("message")
    val message: String,
    @SerializedName("rc")
    val rc: String,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("ResDesc")
    val ResDesc: String,
    @SerializedName("TimeStamp")
    val TimeStamp: String,
)
