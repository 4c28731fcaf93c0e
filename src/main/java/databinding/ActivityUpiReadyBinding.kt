package databinding

/** The UPI-ready screen names its one binding class from this package. */
typealias ActivityUpiReadyBinding = binding.UpiReadyBinding
