/*
 * Carries registration details as nullable strings, each bound to its JSON key by SerializedName.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an empty constructor call is valid and values are filled
 * afterwards through the var setters.
 */
data class Payload(
    @SerializedName("joining-code")
    var joining_code:String?=null,
    @SerializedName("dob")
    var dob:String?=null,
    @SerializedName("first-name")
    var first_name:String?=null,
    @SerializedName("last-name")
    var last_name:String?=null,
    @SerializedName("mobile")
    var mobile:String?=null,
    @SerializedName("amount")
    var amount:String?=null,
    @SerializedName("registration-type")
    var registration_type:String?=null,


)
