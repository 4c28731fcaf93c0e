/*
 * Payment request wrapping device, user and PayPAPayload defaults.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class PayRequest(
    @SerializedName("device") var device: Device? = Device(),
    @SerializedName("user") var user: User? = User(),
    @SerializedName("payload") var payload: PayPAPayload? = PayPAPayload(),
    @SerializedName("txn-id") var txnID: String? = null
)
