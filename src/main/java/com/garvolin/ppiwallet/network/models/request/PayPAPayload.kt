package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Amount is kept as a string; remark alone is non-nullable, and payee starts empty.
 */
data class PayPAPayload(
    @JsonKey("amount") var amount: String? = null,
    @JsonKey("purpose") var purpose: String? = null,
    @JsonKey("initiation-mode") var initiationMode: String? = null,
    @JsonKey("arqc") var arqc: String? = null,
    @JsonKey("payee") var payee: Payee? = Payee(),
    @JsonKey("remark") var remark: String = ""
)
