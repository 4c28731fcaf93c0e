package com.garvolin.ppiwallet.network.models.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * userId defaults to null, so a default User() in any request has no id.
 */
data class User(@field:b_2("id")
                var userId: String? = null)
