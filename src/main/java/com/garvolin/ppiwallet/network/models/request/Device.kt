package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Wire keys differ from property names (osname is sent as "os"); every field starts null.
 */
data class Device(
    @JsonKey("device-id") var device_id: String?=null,
    @JsonKey("os") var osname: String?=null,
    @JsonKey("os-version") var os_version: String?=null,
    @JsonKey("manufacture") var manufacture: String?=null,
    @JsonKey("model") var model: String?=null,
    @JsonKey("version") var version: String?=null,
    @JsonKey("location") var location: String?=null,
    @JsonKey("fcm-token") var fcm_token: String?=null
)
