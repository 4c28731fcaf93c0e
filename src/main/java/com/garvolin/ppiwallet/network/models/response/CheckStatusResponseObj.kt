/*
 * Holds the detail object that Gson reads from the "check-status-response" key of
 * CheckStatusResponse, with each property bound to its exact JSON key through @SerializedName. All
 * values are nullable vars, so an absent key leaves null, or the default when a constructor runs,
 * and callers may change fields after parsing. Amounts, timestamps and status codes arrive as
 * strings, not numbers or dates; Dispute alone is a Boolean, and ComplaintDescListArray is a
 * nested object.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor, which lets Gson
 * apply these defaults, including a fresh ComplaintDescListArray, when a key is missing.
 */
data class CheckStatusResponseObj(

        @SerializedName("OrgResCode")
                var OrgResCode: String? = null,

        @SerializedName("OrgTxnPayerAddr")
                var OrgTxnPayerAddr: String? = null,

        @SerializedName("OrgTxnType")
                var OrgTxnType: String? = null,

        @SerializedName("OrgResDesc")
                var OrgResDesc: String? = null,

        @SerializedName("OrgTxnTimeStamp")
                var OrgTxnTimeStamp: String? = null,

        @SerializedName("OrgTxnDesc")
                var OrgTxnDesc: String? = null,

        @SerializedName("OrgCustRefId")
                var OrgCustRefId: String? = null,

        @SerializedName("ComplaintRefNo")
                var ComplaintRefNo: String? = null,

        @SerializedName("OrgTxnRemarks")
                var OrgTxnRemarks: String? = null,

        @SerializedName("OrgTxnRefId")
                var OrgTxnRefId: String? = null,

        @SerializedName("TimeStamp")
                var TimeStamp: String? = null,

        @SerializedName("OrgTxnStatus")
                var OrgTxnStatus: String? = null,

        @SerializedName("ComplaintCategory")
                var ComplaintCategory: String? = null,

        @SerializedName("OrgTxnAmount")
                var OrgTxnAmount: String? = null,

        @SerializedName("ComplaintDescListArray")
                var ComplaintDescListArray: ComplaintDescListArray? = ComplaintDescListArray(),

        @SerializedName("TxnTranModeType")
                var TxnTranModeType: String? = null,

        @SerializedName("OrgTxnPayerAccNo")
                var OrgTxnPayerAccNo: String? = null,

        @SerializedName("OrgTxnPayeeAccNo")
                var OrgTxnPayeeAccNo: String? = null,

        @SerializedName("OrgTxnId")
                var OrgTxnId: String? = null,

        @SerializedName("OrgTxnPayeeAddr")
                var OrgTxnPayeeAddr: String? = null,

        @SerializedName("Dispute")
        var dispute: Boolean? = null,


        @SerializedName("Message")
                var message: String? = null

)
