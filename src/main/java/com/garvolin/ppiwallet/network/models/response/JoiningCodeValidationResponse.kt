/*
 * Gson envelope returned by a joining-code check, wrapping the details with a message, rc and
 * success flag.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName

/**
 * success is the only property that cannot be null.
 */
data class JoiningCodeValidationResponse(
        @SerializedName("joining-code-response")
        val joiningCodeValidation: JoiningCodeValidation?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("rc")
        val rc: String?,
        @SerializedName("success")
        val success: Boolean
)
