package com.garvolin.ppiwallet.network.models.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a non-null String, and the class is Serializable. Each annotation argument
 * repeats its property's exact casing, such as "Ownershiptype", so keep the two in step.
 */
data class ValidateResponse(
	@b_2("AccType") val AccType: String,
	@b_2("Brand") val Brand: String,
	@b_2("Code") val Code: String,
	@b_2("Franchise") val Franchise: String,
	@b_2("IFSC") val IFSC: String,
	@b_2("IIN") val IIN: String,
	@b_2("Legal") val Legal: String,
	@b_2("MerchantGenre") val MerchantGenre: String,
	@b_2("MerchantType") val MerchantType: String,
	@b_2("Mid") val Mid: String,
	@b_2("OnBoardingType") val OnBoardingType: String,
	@b_2("OperationName") val OperationName: String,
	@b_2("Ownershiptype") val Ownershiptype: String,
	@b_2("Ptype") val Ptype: String,
	@b_2("Sid") val Sid: String,
	@b_2("SubCode") val SubCode: String,
	@b_2("Tid") val Tid: String,
	@b_2("TxnId") val TxnId: String,
	@b_2("TxnRefId") val TxnRefId: String,
	@b_2("Type") val Type: String,
	@b_2("VerifiedFlag") val VerifiedFlag: String,
	@b_2("VerifiedName") val VerifiedName: String
) : Serializable
