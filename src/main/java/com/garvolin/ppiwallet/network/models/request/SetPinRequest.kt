package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each default builds a new instance, so default-built requests never share nested objects.
 */
data class SetPinRequest(
    @field:b_2("device")
    var device: Device? = Device(),

    @field:b_2("payload")
    var payload: SetPINPayload? = SetPINPayload(),

    @field:b_2("user")
    var user: User? = User()
)
