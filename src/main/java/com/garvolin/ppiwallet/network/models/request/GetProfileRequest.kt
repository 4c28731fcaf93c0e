/*
 * Profile request body: device and user only, no payload.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class GetProfileRequest(
    @SerializedName("device") var device: Device? = Device(),
    @SerializedName("user") var user: User? = User()
)
