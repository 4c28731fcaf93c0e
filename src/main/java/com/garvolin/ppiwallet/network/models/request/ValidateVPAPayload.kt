package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * vpa defaults to null, so the default payload carries no vpa value.
 */
data class ValidateVPAPayload(
        @field:b_2("vpa")
        var vpa: String? = null
)
