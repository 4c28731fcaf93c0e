/*
 * Bundles Device, SetPINPayload and User under "device", "payload" and "user"; each defaults to a
 * new instance rather than null.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class SetPinRequest(
    @field:SerializedName("device")
    var device: Device? = Device(),

    @field:SerializedName("payload")
    var payload: SetPINPayload? = SetPINPayload(),

    @field:SerializedName("user")
    var user: User? = User()
)
