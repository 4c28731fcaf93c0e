/*
 * Unlike RaiseComplaintRequest, payload has no default, so each construction must pass one,
 * possibly null.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class RazorpayCheckOutConfirmationRequest(
    @SerializedName("device")
    var device: Device? = Device(),
    @SerializedName("user")
    var user: User? = User(),
    @SerializedName("payload")
    var payload: RazorpayCheckOutConfirmation?
)
