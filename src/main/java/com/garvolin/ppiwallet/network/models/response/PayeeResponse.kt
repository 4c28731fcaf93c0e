/*
 * Serializable Gson model of a payee.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters default to null, which gives a no-argument constructor that leaves absent keys
 * null.
 */
data class PayeeResponse(
        @SerializedName("vpa")
        var vpa:String?=null,
        @SerializedName("code")
        var code:String?=null,
        @SerializedName("mid")
        var mid:String?=null,
        @SerializedName("name")
        var name:String?=null
):Serializable
