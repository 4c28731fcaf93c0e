/*
 * Models the JSON reply to a complaint request; Gson fills each property from the key named in its
 * annotation.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName

data class RaiseComplaintResponse(
    @SerializedName("raise-complaint-response")
    val raiseComplaint: RaiseComplaint,
    @SerializedName("message")
    val message: String,
    @SerializedName("rc")
    val rc: String,
    @SerializedName("success")
    val success: Boolean
)
