/*
 * Gson maps a status-check reply onto this class by JSON key, nesting the detail object under
 * "check-status-response"; success and message lack defaults, so Kotlin gives no no-arg
 * constructor.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName

data class CheckStatusResponse(

        @SerializedName("rc")
        var rc: String? =null,

        @SerializedName("check-status-response")
        var checkstatusresponseobj: CheckStatusResponseObj? = CheckStatusResponseObj(),

        @SerializedName("success") var success: Boolean,

        @SerializedName("message") var message : String
)
