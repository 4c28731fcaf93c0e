/*
 * Holds a complaint check reply with a code, a success flag, a message and the nested complaint
 * details.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName

/**
 * The details stay null when the reply lacks that key.
 */
data class RaiseComplaintCheckResponse(
        @SerializedName("rc")
        var rc: String,
        @SerializedName("success")
        var success: Boolean,
        @SerializedName("raise-complaint-response")
        var raisecomplaint: RaiseComplaintData?,
        @SerializedName("message")
        var message: String
)
