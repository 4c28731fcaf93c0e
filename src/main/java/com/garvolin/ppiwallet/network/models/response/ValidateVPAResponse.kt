/*
 * Gson maps a JSON envelope onto this class, with a ValidateResponse nested under the hyphenated
 * "Validate-response" key.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike the nested ValidateResponse, this wrapper does not implement Serializable.
 */
data class ValidateVPAResponse(
	@SerializedName("Validate-response") val validateResponse: ValidateResponse,
    @SerializedName("message") val message: String,
    @SerializedName("rc") val rc: String,
	@SerializedName("success") val success: Boolean
)
