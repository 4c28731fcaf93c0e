/*
 * Reads a JSON body's nested, nullable error object into a Java-Serializable wrapper.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreateRazorpayOrderError(
    @SerializedName("error")
    var error: RazorpayOrderError?
) : Serializable
