/*
 * Gson writes the userId property under the JSON key "id".
 */
package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName

data class User(@field:SerializedName("id")
                var userId: String? = null)
