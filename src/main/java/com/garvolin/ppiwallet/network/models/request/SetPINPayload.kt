package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields default to null, and dob is kept as a plain String.
 */
data class SetPINPayload(
    @field:b_2("arqc")
    var arqc: String? = null,

    @field:b_2("joining-code")
    var joining_code: String? = null,

    @field:b_2("dob")
    var dob: String? = null
)
