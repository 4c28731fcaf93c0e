/*
 * Holds one user record parsed from a network response by Gson, which reads each property from the
 * JSON key in its SerializedName, so Kotlin names can differ from the keys: walletBalance comes
 * from "loadAmount" and dateOfBirth from "dob". Implementing java.io.Serializable lets the whole
 * record be passed in serialized form.
 */
package com.garvolin.ppiwallet.network.models.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * dateOfBirth, joiningcode, dovType and dovNumber are var, so they can change after parsing, and
 * because a data class builds equals and hashCode from every constructor property, such a change
 * also changes equality.
 */
data class User(
        @SerializedName("created")
        val created: String?,
        @SerializedName("gender")
        val gender: String?,
        @SerializedName("id")
        val id: Int,
        @SerializedName("institute")
        val institute: Int,
        @SerializedName("mobile")
        val mobile: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("vpa")
        val vpa: String?,
        @SerializedName("walletAddress")
        val walletAddress: String?,
        @SerializedName("dob")
        var dateOfBirth: String?,
        @SerializedName("joiningCode")
        var joiningcode: String?,
        @SerializedName("dovType")
        var dovType: String?,
        @SerializedName("dovNumber")
        var dovNumber: String?,
        @SerializedName("walletRef")
        val walletRef: Int?,
        @SerializedName("emailId")
        val emailId: String?,
        @SerializedName("paymentMode")
        val paymentMode: String?,
        @SerializedName("loadAmount")
        val walletBalance:String?,
        @SerializedName("nationality")
        val nationality: String?,
        @SerializedName("balance")
        val balance: String?,
        @SerializedName("updated")
        val updated: String?,
        @SerializedName("key")
        val key: String?,
        @SerializedName("secret")
        val secret: String?
) : Serializable
