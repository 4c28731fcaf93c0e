package com.garvolin.ppiwallet.network.models.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, and the class is Serializable.
 */
data class ValidateResponse(
	@SerializedName("AccType") val accType: String,
	@SerializedName("Brand") val brand: String,
	@SerializedName("Code") val code: String,
	@SerializedName("Franchise") val franchise: String,
	@SerializedName("IFSC") val ifsc: String,
	@SerializedName("IIN") val iin: String,
	@SerializedName("Legal") val legal: String,
	@SerializedName("MerchantGenre") val merchantGenre: String,
	@SerializedName("MerchantType") val merchantType: String,
	@SerializedName("Mid") val mid: String,
	@SerializedName("OnBoardingType") val onBoardingType: String,
	@SerializedName("OperationName") val operationName: String,
	@SerializedName("Ownershiptype") val ownershiptype: String,
	@SerializedName("Ptype") val ptype: String,
	@SerializedName("Sid") val sid: String,
	@SerializedName("SubCode") val subCode: String,
	@SerializedName("Tid") val tid: String,
	@SerializedName("TxnId") val txnId: String,
	@SerializedName("TxnRefId") val txnRefId: String,
	@SerializedName("Type") val type: String,
	@SerializedName("VerifiedFlag") val verifiedFlag: String,
	@SerializedName("VerifiedName") val verifiedName: String
) : Serializable
