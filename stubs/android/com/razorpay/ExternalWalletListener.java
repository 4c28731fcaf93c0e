// Stand-in for com.razorpay.ExternalWalletListener of Razorpay's Android checkout
// (com.razorpay:checkout). This stand-in never offers an external wallet.
package com.razorpay;

public interface ExternalWalletListener {
    void onExternalWalletSelected(String walletName, PaymentData paymentData);
}
