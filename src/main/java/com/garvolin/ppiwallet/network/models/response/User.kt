package com.garvolin.ppiwallet.network.models.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property must stay serializable for Serializable to work; all are String or Int now. The
 * four var fields can change after construction, which changes equals and hashCode, so don't
 * mutate an instance used as a hash key.
 */
data class User(
        @b_2("created")
        val created: String?,
        @b_2("gender")
        val gender: String?,
        @b_2("id")
        val id: Int,
        @b_2("institute")
        val institute: Int,
        @b_2("mobile")
        val mobile: String?,
        @b_2("name")
        val name: String?,
        @b_2("status")
        val status: String?,
        @b_2("vpa")
        val vpa: String?,
        @b_2("walletAddress")
        val walletAddress: String?,
        @b_2("dob")
        var dateOfBirth: String?,
        @b_2("joiningCode")
        var joiningcode: String?,
        @b_2("dovType")
        var dovType: String?,
        @b_2("dovNumber")
        var dovNumber: String?,
        @b_2("walletRef")
        val walletRef: Int?,
        @b_2("emailId")
        val emailId: String?,
        @b_2("paymentMode")
        val paymentMode: String?,
        @b_2("loadAmount")
        val walletBalance:String?,
        @b_2("nationality")
        val nationality: String?,
        @b_2("balance")
        val balance: String?,
        @b_2("updated")
        val updated: String?,
        @b_2("key")
        val key: String?,
        @b_2("secret")
        val secret: String?
) : Serializable
