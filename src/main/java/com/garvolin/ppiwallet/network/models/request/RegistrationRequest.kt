/*
 * Pairs a Device with a Payload under the keys "device" and "payload", each defaulting to a new
 * instance.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class RegistrationRequest(
        @field:SerializedName("device")
        var device: Device? = Device(),
        @field:SerializedName("payload")
        var payload: Payload? = Payload())
