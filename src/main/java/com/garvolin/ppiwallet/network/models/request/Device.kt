package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

/**
 * Wire keys differ from property names (osname is sent as "os"); every field starts null.
 */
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
{
    companion object {
        /** The receipt screen names the fields os, manufacturer, app_version, device_latitude and device_longitude. */
        operator fun invoke(device_id: String?, os: String?, os_version: String?, manufacturer: String?, model: String?,
                            app_version: String?, device_latitude: String?, device_longitude: String?) =
            Device(device_id, os, os_version, manufacturer, model, app_version, device_latitude, device_longitude)
    }
}
