/*
 * Sends only device and user blocks with no payload; both default to new instances.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class TransactionHistoryRequest(
        @field:SerializedName("device")
        var device: Device? = Device(),
        @field:SerializedName("user")
        var user: User? = User()
)
