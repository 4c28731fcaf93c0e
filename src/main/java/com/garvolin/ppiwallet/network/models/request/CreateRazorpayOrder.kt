package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * amount (text) and amt (Int) are separate keys, and nothing here keeps them equal.
 */
data class CreateRazorpayOrder(
    @b_2("order-id")
    var order_id: String? = null,
    @b_2("amount")
    var amount: String? = null,
    @b_2("amt")
    var amt: Int? = null,
    @b_2("currency")
    var currency: String? = null,
    @b_2("receipt")
    var receipt: String? = null
)
