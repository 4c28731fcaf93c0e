package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each instance gets its own new device, user and payload by default, so none starts null.
 */
data class CheckComplaintStatusRequest(
    @b_2("device")
    var device: Device? = Device(),
    @b_2("user")
    var user: User? = User(),
    @b_2("payload")
    var payload: CheckComplaintStatusPayload? = CheckComplaintStatusPayload()
)
