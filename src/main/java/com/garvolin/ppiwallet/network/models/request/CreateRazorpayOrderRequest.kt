package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Each section defaults to an empty object, so a bare request still carries all three.
 */
data class CreateRazorpayOrderRequest(
    @JsonKey("device") var device: Device? = Device(),
    @JsonKey("user") var user: User? = User(),
    @JsonKey("payload") var payload: CreateRazorpayOrder? = CreateRazorpayOrder(),
)
