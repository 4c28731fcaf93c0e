package com.garvolin.ppiwallet.activity_transaction

import com.garvolin.ppiwallet.network.models.response.ValidateResponse

// The pay screen reads the validated merchant's fields under these names.
val ValidateResponse.code: String get() = Code
val ValidateResponse.mid: String get() = Mid
val ValidateResponse.verifiedName: String get() = VerifiedName
