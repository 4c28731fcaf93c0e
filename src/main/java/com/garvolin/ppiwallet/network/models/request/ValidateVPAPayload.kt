/*
 * Holds a single vpa string, null by default, serialized as "vpa".
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class ValidateVPAPayload(
        @field:SerializedName("vpa")
        var vpa: String? = null
)
