/*
 * Nested detail of a Razorpay status check, carried as optional strings.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All-default parameters give a no-arg constructor, so absent keys stay null.
 */
data class RazorpayCheckStatus(

    @SerializedName("original-txn-reps-code")
    val original_txn_reps_code : String? = null,

    @SerializedName("reason")
    val reason : String? = null,

    @SerializedName("original-amount")
    val original_amount : String? = null,

    @SerializedName("calculated-amount")
    val calculated_amount : String? = null


):Serializable
