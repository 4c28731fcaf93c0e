/*
 * Carries the complaint details that go in the payload of a complaint status request, with each
 * field mapped by Gson to a hyphenated or lowercase JSON key.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null except payee, which starts as a default-constructed
 * RaiseComplaintPayee, so callers set only what they need.
 */
data class CheckComplaintStatusPayload(
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("org-txn-id")
    var orgtxnid: String? = null,
    @SerializedName("complaint-flag")
    var complaintflag: String? = null,
    @SerializedName("complaint-code")
    var complaintcode: String? = null,
    @SerializedName("complaint-ref-no")
    var complaintrefno: String? = null,
    @SerializedName("complaint-initiation-mode")
    var complaintinitiationmode: String? = null,
    @SerializedName("complaint-category")
    var complaintcategory: String? = null,
    @SerializedName("txnsubtype")
    var txnsubtype: String? = null,
    @SerializedName("payee")
    var payee: RaiseComplaintPayee? = RaiseComplaintPayee()
)
