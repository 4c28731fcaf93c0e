/*
 * Holds an order id and amount that Gson writes under the keys "order-id" and "amount".
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class RazorpayCheckStatus(
        @field:SerializedName("order-id")
        var order_id: String? = null,

        @field:SerializedName("amount")
        var amount: String? = null
)
