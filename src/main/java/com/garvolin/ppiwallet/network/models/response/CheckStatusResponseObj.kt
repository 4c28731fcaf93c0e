package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable with a default, so the class can be built with no arguments.
 * ComplaintDescListArray defaults to a new instance rather than null, yet stays nullable, so
 * readers still need a null check. Amounts and timestamps are kept as raw strings with no parsing
 * here; of the scalar fields only dispute is not a String.
 */
data class CheckStatusResponseObj(

        @b_2("OrgResCode")
                var OrgResCode: String? = null,

        @b_2("OrgTxnPayerAddr")
                var OrgTxnPayerAddr: String? = null,

        @b_2("OrgTxnType")
                var OrgTxnType: String? = null,

        @b_2("OrgResDesc")
                var OrgResDesc: String? = null,

        @b_2("OrgTxnTimeStamp")
                var OrgTxnTimeStamp: String? = null,

        @b_2("OrgTxnDesc")
                var OrgTxnDesc: String? = null,

        @b_2("OrgCustRefId")
                var OrgCustRefId: String? = null,

        @b_2("ComplaintRefNo")
                var ComplaintRefNo: String? = null,

        @b_2("OrgTxnRemarks")
                var OrgTxnRemarks: String? = null,

        @b_2("OrgTxnRefId")
                var OrgTxnRefId: String? = null,

        @b_2("TimeStamp")
                var TimeStamp: String? = null,

        @b_2("OrgTxnStatus")
                var OrgTxnStatus: String? = null,

        @b_2("ComplaintCategory")
                var ComplaintCategory: String? = null,

        @b_2("OrgTxnAmount")
                var OrgTxnAmount: String? = null,

        @b_2("ComplaintDescListArray")
                var ComplaintDescListArray: ComplaintDescListArray? = ComplaintDescListArray(),

        @b_2("TxnTranModeType")
                var TxnTranModeType: String? = null,

        @b_2("OrgTxnPayerAccNo")
                var OrgTxnPayerAccNo: String? = null,

        @b_2("OrgTxnPayeeAccNo")
                var OrgTxnPayeeAccNo: String? = null,

        @b_2("OrgTxnId")
                var OrgTxnId: String? = null,

        @b_2("OrgTxnPayeeAddr")
                var OrgTxnPayeeAddr: String? = null,

        @b_2("Dispute")
        var dispute: Boolean? = null,


        @b_2("Message")
                var message: String? = null

)
