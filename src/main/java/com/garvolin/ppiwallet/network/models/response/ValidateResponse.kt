package com.garvolin.ppiwallet.network.models.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, and the class is Serializable. Each annotation argument
 * repeats its property's exact casing, such as "Ownershiptype", so keep the two in step.
 */
data class ValidateResponse(
	@SerializedName("AccType") val AccType: String,
	@SerializedName("Brand") val Brand: String,
	@SerializedName("Code") val Code: String,
	@SerializedName("Franchise") val Franchise: String,
	@SerializedName("IFSC") val IFSC: String,
	@SerializedName("IIN") val IIN: String,
	@SerializedName("Legal") val Legal: String,
	@SerializedName("MerchantGenre") val MerchantGenre: String,
	@SerializedName("MerchantType") val MerchantType: String,
	@SerializedName("Mid") val Mid: String,
	@SerializedName("OnBoardingType") val OnBoardingType: String,
	@SerializedName("OperationName") val OperationName: String,
	@SerializedName("Ownershiptype") val Ownershiptype: String,
	@SerializedName("Ptype") val Ptype: String,
	@SerializedName("Sid") val Sid: String,
	@SerializedName("SubCode") val SubCode: String,
	@SerializedName("Tid") val Tid: String,
	@SerializedName("TxnId") val TxnId: String,
	@SerializedName("TxnRefId") val TxnRefId: String,
	@SerializedName("Type") val Type: String,
	@SerializedName("VerifiedFlag") val VerifiedFlag: String,
	@SerializedName("VerifiedName") val VerifiedName: String
) : Serializable
