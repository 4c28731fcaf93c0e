/*
 * Serializable Gson model of payment data: contact details, identifiers, signature, external
 * wallet code and several amount strings.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key "code" fills externalWallet, and the four amount keys arrive as separate strings;
 * all parameters default to null, so Kotlin provides a no-argument constructor.
 */
data class PaymentDataResponse(

        @SerializedName("userContact")
        var userContact:String?=null,
        @SerializedName("userEmail")
        var userEmail:String?=null,
        @SerializedName("paymentId")
        var paymentId:String?=null,
        @SerializedName("orderId")
        var orderId:String?=null,
        @SerializedName("signature")
        var signature:String?=null,
        @SerializedName("code")
        var externalWallet:String?=null,
        @SerializedName("amount")
        var amount:String?=null,
        @SerializedName("original-amount")
        var original_amount:String?=null,
        @SerializedName("calculated-amount")
        var calculated_amount:String?=null,
        @SerializedName("charges-amount")
        var charges_amount:String?=null

):Serializable
