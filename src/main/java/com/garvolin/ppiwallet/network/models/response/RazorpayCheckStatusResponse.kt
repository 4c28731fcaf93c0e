/*
 * Wraps the Razorpay status check reply: message, code and success flag, plus a nullable nested
 * detail that is also Serializable.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RazorpayCheckStatusResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("rc")
    val rc: String,
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("razorpay-check-status-resp")
    val razorpayCheckStatus: RazorpayCheckStatus?,
):Serializable
