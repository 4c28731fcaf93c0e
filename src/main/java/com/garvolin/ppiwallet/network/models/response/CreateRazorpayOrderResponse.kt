/*
 * Gson reads an order-creation response into this class, one field per JSON key named in
 * SerializedName. The fields are non-null Kotlin types without defaults, so a missing key can
 * still leave one null at runtime.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CreateRazorpayOrderResponse(
        @SerializedName("id")
        var id: String,
        @SerializedName("entity")
        var entity: String,
        @SerializedName("amount")
        var amount:  BigDecimal,
        @SerializedName("amt")
        var amt:  Int,
        @SerializedName("amount_paid")
        var amountPaid: Int,
        @SerializedName("amount_due")
        var amountDue: Int,
        @SerializedName("currency")
        var currency: String,
        @SerializedName("receipt")
        var receipt: String,
        @SerializedName("offer_id")
        var offerId: String,
        @SerializedName("status")
        var status: String,
        @SerializedName("attempts")
        var attempts: Int,
        @SerializedName("notes")
        var notes: List<String>,
        @SerializedName("created_at")
        var createdAt: Int
)
