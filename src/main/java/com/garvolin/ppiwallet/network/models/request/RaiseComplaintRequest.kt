/*
 * Groups device, user and complaint payload sections, each defaulting to an empty instance so
 * fields can be set in place.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class RaiseComplaintRequest(
    @SerializedName("device")
    var device: Device? = Device(),
    @SerializedName("user")
    var user: User? = User(),
    @SerializedName("payload")
    var payload: PayeeComplaintPayload? = PayeeComplaintPayload()
)
