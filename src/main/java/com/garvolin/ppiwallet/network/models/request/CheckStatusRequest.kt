/*
 * Uses the same device, user and payload shape as the complaint status request, but with the
 * transaction-id-only payload.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class CheckStatusRequest (
    @SerializedName("device")
    var device: Device? = Device(),
    @SerializedName("user")
    var user: User? = User(),
    @SerializedName("payload")
    var payload: CheckStatusPayload? = CheckStatusPayload()
)
