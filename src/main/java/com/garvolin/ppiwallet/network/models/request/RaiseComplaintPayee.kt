/*
 * Wraps the payee vpa as the nested object that PayeeComplaintPayload serializes under "payee".
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class RaiseComplaintPayee(
    @SerializedName("vpa")
    var vpa:String?=null
)
