package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * txnID sits at the top level beside payload and is sent as "txn-id".
 */
data class PayRequest(
    @JsonKey("device") var device: Device? = Device(),
    @JsonKey("user") var user: User? = User(),
    @JsonKey("payload") var payload: PayPAPayload? = PayPAPayload(),
    @JsonKey("txn-id") var txnID: String? = null
)
