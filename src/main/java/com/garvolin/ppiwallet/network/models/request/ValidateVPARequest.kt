package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three parts default to new instances; user id and vpa stay null until set.
 */
data class ValidateVPARequest(
        @field:b_2("device")
        var device: Device? = Device(),
        @field:b_2("user")
        var user: User? = User(),
        @field:b_2("payload")
        var payload: ValidateVPAPayload? = ValidateVPAPayload()
)
