/*
 * Gson request model for creating an order.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

/**
 * The amount is held twice, as text under "amount" and as an Int under "amt", and each is set
 * independently.
 */
data class CreateRazorpayOrder(
    @SerializedName("order-id")
    var order_id: String? = null,
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("amt")
    var amt: Int? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("receipt")
    var receipt: String? = null
)
