/*
 * Wraps the JSON ComplaintDescList array, and the list defaults to empty when constructed without
 * arguments.
 */
package com.garvolin.ppiwallet.network.models.response

import com.google.gson.annotations.SerializedName

data class ComplaintDescListArray(
    @SerializedName("ComplaintDescList")
    var ComplaintDescList: ArrayList<ComplaintDescList> = arrayListOf()
)
