/*
 * Device details embedded in each request body; every field starts null and is serialized under
 * its annotated JSON key.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("device-id") var device_id: String?=null,
    @SerializedName("os") var osname: String?=null,
    @SerializedName("os-version") var os_version: String?=null,
    @SerializedName("manufacture") var manufacture: String?=null,
    @SerializedName("model") var model: String?=null,
    @SerializedName("version") var version: String?=null,
    @SerializedName("location") var location: String?=null,
    @SerializedName("fcm-token") var fcm_token: String?=null
)
