package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries no user, unlike the other requests; device and payload default to new instances.
 */
data class RegistrationRequest(
        @field:b_2("device")
        var device: Device? = Device(),
        @field:b_2("payload")
        var payload: Payload? = Payload())
