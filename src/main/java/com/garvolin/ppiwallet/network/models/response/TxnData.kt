package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every field has a default, so TxnData() builds an empty record; Java serialization also
 * serializes payee's PayeeResponse.
 */
data class TxnData(
    @b_2("amount")
    var amount: String? = null ,
    @b_2("purpose")
    var purpose: String? = null ,
    @b_2("initiation-mode")
    var initiationMode: String? = null ,
    @b_2("payee")
    var payeeresponse: PayeeResponse? = PayeeResponse(),
    @b_2("id")
    var id: String? = null,
    @b_2("ts")
    var ts: String? =null,
    @b_2("cust-ref-id")
    var cust_ref_id: String? =null
):Serializable
