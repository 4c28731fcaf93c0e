/*
 * Nests a ValidateVPAPayload under "payload" beside device and user; each defaults to a new
 * instance, so none is null unless assigned.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class ValidateVPARequest(
        @field:SerializedName("device")
        var device: Device? = Device(),
        @field:SerializedName("user")
        var user: User? = User(),
        @field:SerializedName("payload")
        var payload: ValidateVPAPayload? = ValidateVPAPayload()
)
