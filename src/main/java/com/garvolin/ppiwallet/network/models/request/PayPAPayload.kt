/*
 * Payment payload nested in PayRequest, with an empty Payee by default.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class PayPAPayload(
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("purpose") var purpose: String? = null,
    @SerializedName("initiation-mode") var initiationMode: String? = null,
    @SerializedName("arqc") var arqc: String? = null,
    @SerializedName("payee") var payee: Payee? = Payee(),
    @SerializedName("remark") var remark: String = ""
)
