/*
 * Gson envelope for a payment result with transaction data, message, rc and success flag; Java
 * serialization covers txnData too.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayResponse(

        @SerializedName("txn")
        val txnData: TxnData,
        @SerializedName("message")
        val message: String,
        @SerializedName("rc")
        val rc: String,
        @SerializedName("success")
        val success: Boolean

):Serializable
