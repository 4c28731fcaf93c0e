package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as the complaint request; the defaults are new objects, not null.
 */
data class CheckStatusRequest (
    @b_2("device")
    var device: Device? = Device(),
    @b_2("user")
    var user: User? = User(),
    @b_2("payload")
    var payload: CheckStatusPayload? = CheckStatusPayload()
)
