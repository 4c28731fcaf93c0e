/*
 * Gson model of the joining-code details nested under "joining-code-response" in
 * JoiningCodeValidationResponse.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and SerializedName maps hyphenated keys such as "first-name" onto
 * it.
 */
data class JoiningCodeValidation(

        @SerializedName("joining-code")
        var joiningCode:String?,
        @SerializedName("validity")
        var validity:String?,
        @SerializedName("amount")
        var amount:String?,
        @SerializedName("first-name")
        var first_name:String?,
        @SerializedName("last-name")
        var last_name:String?,
        @SerializedName("mobile")
        var mobile:String?

)
