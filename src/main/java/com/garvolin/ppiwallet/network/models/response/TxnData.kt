/*
 * Serializable Gson model of one transaction entry, with mutable, nullable fields.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-arg constructor exists and payee starts as a new
 * PayeeResponse unless the JSON overrides it.
 */
data class TxnData(
    @SerializedName("amount")
    var amount: String? = null ,
    @SerializedName("purpose")
    var purpose: String? = null ,
    @SerializedName("initiation-mode")
    var initiationMode: String? = null ,
    @SerializedName("payee")
    var payeeresponse: PayeeResponse? = PayeeResponse(),
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("ts")
    var ts: String? =null,
    @SerializedName("cust-ref-id")
    var cust_ref_id: String? =null
):Serializable
