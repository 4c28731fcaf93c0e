package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Holds only message, rc and success; no order data is kept here.
 */
data class RazorpayOrderResponse(
    @b_2("message")
    val message: String,
    @b_2("rc")
    val rc: String,
    @b_2("success")
    val success: Boolean

):Serializable
