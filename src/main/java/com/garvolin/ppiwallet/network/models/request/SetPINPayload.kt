/*
 * Holds three optional strings that Gson writes as "arqc", "joining-code" and "dob"; all default
 * to null.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class SetPINPayload(
    @field:SerializedName("arqc")
    var arqc: String? = null,

    @field:SerializedName("joining-code")
    var joining_code: String? = null,

    @field:SerializedName("dob")
    var dob: String? = null
)
