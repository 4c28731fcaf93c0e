/*
 * Holds the order id, amount, payment order id and payment signature that confirm a Razorpay
 * checkout, keyed by SerializedName.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class RazorpayCheckOutConfirmation(
    @SerializedName("order-id")
    var order_id: String? = null,
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("payment-order-id")
    var paymentorder_id: String? = null,
    @SerializedName("payment-signature")
    var payment_signature: String? = null
)
