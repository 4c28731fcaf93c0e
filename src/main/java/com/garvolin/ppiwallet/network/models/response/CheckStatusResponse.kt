package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * success and message have no defaults, so every construction must supply both.
 */
data class CheckStatusResponse(

        @b_2("rc")
        var rc: String? =null,

        @b_2("check-status-response")
        var checkstatusresponseobj: CheckStatusResponseObj? = CheckStatusResponseObj(),

        @b_2("success") var success: Boolean,

        @b_2("message") var message : String
)
