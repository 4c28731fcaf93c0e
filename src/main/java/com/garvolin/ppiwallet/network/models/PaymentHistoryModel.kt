/*
 * Holds one payment history entry as four unparsed text fields.
 */
package com.garvolin.ppiwallet.network.models

data class PaymentHistoryModel(
    val name: String,
    val rupees: String,
    val date: String,
    val status: String
)
