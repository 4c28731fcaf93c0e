package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null except payee, which starts as a new RaiseComplaintPayee, so even a
 * no-argument instance carries one.
 */
data class CheckComplaintStatusPayload(
    @b_2("amount")
    var amount: String? = null,
    @b_2("org-txn-id")
    var orgtxnid: String? = null,
    @b_2("complaint-flag")
    var complaintflag: String? = null,
    @b_2("complaint-code")
    var complaintcode: String? = null,
    @b_2("complaint-ref-no")
    var complaintrefno: String? = null,
    @b_2("complaint-initiation-mode")
    var complaintinitiationmode: String? = null,
    @b_2("complaint-category")
    var complaintcategory: String? = null,
    @b_2("txnsubtype")
    var txnsubtype: String? = null,
    @b_2("payee")
    var payee: RaiseComplaintPayee? = RaiseComplaintPayee()
)
