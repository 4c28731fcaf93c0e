package payment

import java.io.Serializable

/**
 * The payment details a merchant's UPI link carries (pa, pn, am, mam, tn), handed from the
 * scanner to the pay screen as the "tran_params" extra. amount and minAmount are "" when absent.
 */
data class UpiPaymentParams(
    var vpa: String? = null,
    var payeeName: String? = null,
    var amount: String = "",
    var minAmount: String = "",
    var note: String? = null
) : Serializable
