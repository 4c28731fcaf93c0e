package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null, and amount is carried as a String rather than a number.
 */
data class RazorpayCheckStatus(
        @field:b_2("order-id")
        var order_id: String? = null,

        @field:b_2("amount")
        var amount: String? = null
)
