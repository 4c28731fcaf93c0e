package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Carries the same device and user envelope as the other requests, with no payload.
 */
data class GetProfileRequest(
    @JsonKey("device") var device: Device? = Device(),
    @JsonKey("user") var user: User? = User()
)
