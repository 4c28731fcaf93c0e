/*
 * Wraps the transaction array that Gson reads from the JSON key TxnList.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName

data class TxnListResponse(

    @SerializedName("TxnList")
    val txnList: List<TxnList>

)
