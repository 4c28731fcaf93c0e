/*
 * Holds the complaint details nested under the raise-complaint-response key of
 * RaiseComplaintCheckResponse, using the same JSON keys as RaiseComplaint.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so Gson can leave any field the reply omits as null, and
 * callers must null-check each one before use.
 */
data class RaiseComplaintData(
        @SerializedName("CompRefNo")
        var CompRefNo : String?,
        @SerializedName("ProcStatus")
        var ProcStatus : String?,
        @SerializedName("AdjAccountNo")
        var AdjAccountNo : String?,
        @SerializedName("AdjFlag")
        var AdjFlag : String?,
        @SerializedName("AdjIFSC")
        var AdjIFSC : String?,
        @SerializedName("TimeStamp")
        var TimeStamp : String?,
        @SerializedName("AdjRemarks")
        var AdjRemarks : String?,
        @SerializedName("AdjAmount")
        var AdjAmount : String?,
        @SerializedName("OrgSettleRespCode")
        var OrgSettleRespCode : String?,
        @SerializedName("AdjCode")
        var AdjCode : String?,
        @SerializedName("ComplaintStatus")
        var ComplaintStatus : String?,
        @SerializedName("AdjRefNo")
        var AdjRefNo : String?
)
