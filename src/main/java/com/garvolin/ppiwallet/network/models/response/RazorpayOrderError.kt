/*
 * Error detail for a Razorpay order, read from JSON by key.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null and is var, so any subset of keys can be present.
 */
data class RazorpayOrderError(
    @SerializedName("code")
    var code: String?= null,
    @SerializedName("description")
    var description: String?= null,
    @SerializedName("source")
    var source: String?= null,
    @SerializedName("step")
    var step: String?= null,
    @SerializedName("reason")
    var reason: String?= null,
    @SerializedName("field")
    var field: String ?= null

):Serializable
