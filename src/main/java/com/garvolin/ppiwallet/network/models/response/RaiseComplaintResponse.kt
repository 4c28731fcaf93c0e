package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null with no default, raiseComplaint included.
 */
data class RaiseComplaintResponse(
    @b_2("raise-complaint-response")
    val raiseComplaint: RaiseComplaint,
    @b_2("message")
    val message: String,
    @b_2("rc")
    val rc: String,
    @b_2("success")
    val success: Boolean
)
