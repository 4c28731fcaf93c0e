package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * user_key sits beside data at top level; all five fields are non-null.
 */
data class RegistrationResponse(

    @b_2("data")
    val data: Data,
    @b_2("message")
    val message: String,
    @b_2("rc")
    val rc: String,
    @b_2("success")
    val success: Boolean,
    @b_2("user-key")
    val user_key: String

)
