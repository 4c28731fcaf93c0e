/*
 * Bundles device, user and complaint payload into one request body.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

/**
 * Each part defaults to a fresh instance rather than null.
 */
data class CheckComplaintStatusRequest(
    @SerializedName("device")
    var device: Device? = Device(),
    @SerializedName("user")
    var user: User? = User(),
    @SerializedName("payload")
    var payload: CheckComplaintStatusPayload? = CheckComplaintStatusPayload()
)
