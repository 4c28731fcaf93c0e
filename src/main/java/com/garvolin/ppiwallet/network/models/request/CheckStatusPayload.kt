/*
 * Holds only the original transaction id, sent under the "org-txn-id" key.
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class CheckStatusPayload(
    @SerializedName("org-txn-id")
    var orgtxnid: String? = null)
