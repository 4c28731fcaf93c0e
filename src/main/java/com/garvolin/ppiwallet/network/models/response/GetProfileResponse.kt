/*
 * Top-level Gson model of a profile reply: the payload under data, plus message, rc code and a
 * success flag.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName

data class GetProfileResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("rc")
    val rc: String,
    @SerializedName("success")
    val success: Boolean
)
