package params

/** The pay screen names the scanner's payment details class from this package. */
typealias UpiPaymentParams = payment.UpiPaymentParams
