package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as RegistrationResponse minus user_key, and not Serializable.
 */
data class SetPINReposne(
    @b_2("data")
    val data: Data,
    @b_2("message")
    val message: String,
    @b_2("rc")
    val rc: String,
    @b_2("success")
    val success: Boolean
)
