/*
 * Wraps a RazorpayCheckStatus as "payload" beside device and user blocks; payload has no default,
 * so each construction must pass it.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class RazorpayCheckStatusRequest(
        @field:SerializedName("device")
        var device: Device? = Device(),
        @field:SerializedName("user")
        var user: User? = User(),
        @field:SerializedName("payload")
        var payload: RazorpayCheckStatus?
)
