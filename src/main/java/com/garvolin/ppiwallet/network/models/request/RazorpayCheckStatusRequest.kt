package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * payload has no default, so every caller must pass it, even if only null.
 */
data class RazorpayCheckStatusRequest(
        @field:b_2("device")
        var device: Device? = Device(),
        @field:b_2("user")
        var user: User? = User(),
        @field:b_2("payload")
        var payload: RazorpayCheckStatus?
)
