/*
 * Gson request body nesting device, user and order payload objects, each defaulting to an empty
 * instance.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class CreateRazorpayOrderRequest(
    @SerializedName("device") var device: Device? = Device(),
    @SerializedName("user") var user: User? = User(),
    @SerializedName("payload") var payload: CreateRazorpayOrder? = CreateRazorpayOrder(),
)
