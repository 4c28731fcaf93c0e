package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the nested ValidateResponse, this wrapper is not Serializable. The nested object is keyed
 * "Validate-response".
 */
data class ValidateVPAResponse(
	@b_2("Validate-response") val validateResponse: ValidateResponse,
    @b_2("message") val message: String,
    @b_2("rc") val rc: String,
	@b_2("success") val success: Boolean
)
