/*
 * Pairs an ACTION string with the User read from a profile response's data key.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("ACTION")
    val ACTION: String,
    @SerializedName("user")
    val user: User
)
