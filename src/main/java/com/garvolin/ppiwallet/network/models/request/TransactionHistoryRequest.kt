package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries only device and user, and has no payload field at all.
 */
data class TransactionHistoryRequest(
        @field:b_2("device")
        var device: Device? = Device(),
        @field:b_2("user")
        var user: User? = User()
)
