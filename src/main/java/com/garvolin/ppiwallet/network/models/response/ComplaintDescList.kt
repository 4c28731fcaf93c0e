/*
 * Gson maps one complaint entry's JSON keys onto these fields, and every field defaults to null,
 * so an absent key simply stays null.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName

data class ComplaintDescList(
    @SerializedName("ComplaintCode")
    var ComplaintCode: String? = null,
    @SerializedName("ComplaintType")
    var ComplaintType: String? = null,
    @SerializedName("ComplaintDesc")
    var ComplaintDesc: String? = null,
    @SerializedName("ComplaintURCSDesc")
    var ComplaintURCSDesc: String? = null
)
