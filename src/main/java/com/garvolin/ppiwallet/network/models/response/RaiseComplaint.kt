/*
 * Models a complaint record that Gson reads from JSON, with each property bound to a capitalised
 * key through its SerializedName annotation.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName

/**
 * The annotation strings, not the property names, decide the mapping, so renaming a property keeps
 * the JSON format while editing an annotation changes which field fills it.
 */
data class RaiseComplaint(


        @SerializedName("CompRefNo") val compRefNo : String,
        @SerializedName("ProcStatus") val procStatus : String,
        @SerializedName("AdjAccountNo") val adjAccountNo : String,
        @SerializedName("AdjFlag") val adjFlag : String,
        @SerializedName("AdjIFSC") val adjIFSC : String,
        @SerializedName("TimeStamp") val timeStamp : String,
        @SerializedName("AdjRemarks") val adjRemarks : String,
        @SerializedName("AdjAmount") val adjAmount : String,
        @SerializedName("OrgSettleRespCode") val orgSettleRespCode : String,
        @SerializedName("AdjCode") val adjCode : String,
        @SerializedName("ComplaintStatus") val complaintStatus : String,
        @SerializedName("AdjRefNo") val adjRefNo : String
)
