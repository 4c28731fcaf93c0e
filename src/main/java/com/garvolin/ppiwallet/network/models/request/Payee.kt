/*
 * Payee details for PayPAPayload; all five nullable fields start null and keep their property
 * names as JSON keys.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class Payee(
    @SerializedName("vpa") var vpa: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("mid") var mid: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("tr") var tr: String? = null
)
