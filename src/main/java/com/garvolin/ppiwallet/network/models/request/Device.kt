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
{
    companion object {
        /** The receipt screen names the fields os, manufacturer, app_version, device_latitude and device_longitude. */
        operator fun invoke(device_id: String?, os: String?, os_version: String?, manufacturer: String?, model: String?,
                            app_version: String?, device_latitude: String?, device_longitude: String?) =
            Device(device_id, os, os_version, manufacturer, model, app_version, device_latitude, device_longitude)
    }
}
