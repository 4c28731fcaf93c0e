/*
 * Reply to a Razorpay order request, carrying only message, code and success flag.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RazorpayOrderResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("rc")
    val rc: String,
    @SerializedName("success")
    val success: Boolean

):Serializable
