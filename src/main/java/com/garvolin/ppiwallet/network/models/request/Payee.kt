package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Property names match the wire keys exactly; every field starts null.
 */
data class Payee(
    @JsonKey("vpa") var vpa: String? = null,
    @JsonKey("code") var code: String? = null,
    @JsonKey("mid") var mid: String? = null,
    @JsonKey("name") var name: String? = null,
    @JsonKey("tr") var tr: String? = null
)
