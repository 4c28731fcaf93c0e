package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every field is mutable, nullable and defaults to null, so an empty instance is valid.
 */
data class RazorpayOrderError(
    @b_2("code")
    var code: String?= null,
    @b_2("description")
    var description: String?= null,
    @b_2("source")
    var source: String?= null,
    @b_2("step")
    var step: String?= null,
    @b_2("reason")
    var reason: String?= null,
    @b_2("field")
    var field: String ?= null

):Serializable
