/*
 * Holds the body of a transaction complaint, binding each nullable Kotlin property to its
 * hyphenated JSON key through Gson's SerializedName.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null except payee, which starts as a new RaiseComplaintPayee, so a
 * no-argument instance already carries a payee object whose vpa is null.
 */
data class PayeeComplaintPayload(
    @SerializedName("amount")
    var amount:String?=null,
    @SerializedName("org-txn-id")
    var orgtxnid:String?=null,
    @SerializedName("complaint-flag")
    var comp_flag:String?=null,
    @SerializedName("complaint-code")
    var comp_code:String?=null,
    @SerializedName("complaint-initiation-mode")
    var compinitiationmode:String?=null,
    @SerializedName("txnsubtype")
    var txnsubtype:String?=null,
    @SerializedName("payee")
    var payee: RaiseComplaintPayee?= RaiseComplaintPayee()

)
