/*
 * Holds one transaction entry read by Gson, each property filled from the JSON key in its
 * SerializedName annotation, so those keys must match the server exactly while Kotlin names may
 * change. Every value is a string, amount and date-time included, so callers do any parsing.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Not every parameter has a default, so Gson creates instances without calling this constructor;
 * the null defaults are then not applied, and a non-null property still holds null when its key is
 * missing.
 */
data class TxnList(

    @SerializedName("Status")
    val status: String,
    
    @SerializedName("TxnType")
    val txnType: String,

    @SerializedName("PayerMaskedAccountNo")
    val payerMaskedAccountNo: String,

    @SerializedName("PayeeIFSC")
    val payeeIFSC: String,

    @SerializedName("OnUsFlag")
    val onUsFlag: String,

    @SerializedName("Amount")
    val amount: String,

    @SerializedName("PayeeName")
    val payeeName: String? = null,

    @SerializedName("PayerBankName")
    val payerBankName: String,

    @SerializedName("PayerVirAddr")
    val payerVirAddr: String,

    @SerializedName("PayerIFSC")
    val payerIFSC: String,

    @SerializedName("PayeeVirAddr")
    val payeeVirAddr: String,

    @SerializedName("PayerName")
    val payerName: String,

    @SerializedName("Txndatetime")
    val txndatetime: String,

    @SerializedName("PayeeAccountNo")
    val payeeAccountNo: String,

    @SerializedName("TxnRefId")
    val txnRefId: String,

    @SerializedName("ComplaintCategory")
    val complaintCategory: String,

    @SerializedName("PayeeBankName")
    val payeeBankName: String,

    @SerializedName("Remarks")
    val remarks: String,

    @SerializedName("PayeeMaskedAccountNo")
    val payeeMaskedAccountNo: String,

    @SerializedName("TxnTranModeType")
    val txnTranModeType: String,

    @SerializedName("OrgTxnId")
    val orgTxnId: String,

    @SerializedName("CustRefId")
    val custRefId: String,

    @SerializedName("PayerAccountNo")
    val payerAccountNo: String,


    @SerializedName("TopUp")
    val TopUp: String? = null

) : Serializable
