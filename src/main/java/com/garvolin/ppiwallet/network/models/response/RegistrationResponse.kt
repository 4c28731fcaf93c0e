/*
 * Reply to a registration request: message, code and success flag plus a data payload and a user
 * key.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName

data class RegistrationResponse(

    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("rc")
    val rc: String,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("user-key")
    val user_key: String

)
