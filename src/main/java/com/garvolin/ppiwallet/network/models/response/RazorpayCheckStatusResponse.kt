package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Only razorpayCheckStatus may be null; message, rc and success have no defaults.
 */
data class RazorpayCheckStatusResponse(
    @b_2("message")
    val message: String,
    @b_2("rc")
    val rc: String,
    @b_2("success")
    val success: Boolean,

    @b_2("razorpay-check-status-resp")
    val razorpayCheckStatus: RazorpayCheckStatus?,
):Serializable
