package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * All four fields are nullable and default to null; both amounts stay strings, not numbers.
 */
data class RazorpayCheckStatus(

    @b_2("original-txn-reps-code")
    val original_txn_reps_code : String? = null,

    @b_2("reason")
    val reason : String? = null,

    @b_2("original-amount")
    val original_amount : String? = null,

    @b_2("calculated-amount")
    val calculated_amount : String? = null


):Serializable
