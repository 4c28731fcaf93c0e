/*
 * Reacts to each UiState of a VPA validation call on the scanner activity: Loading shows the
 * activity's loading dialog, while Success and Failure first dismiss it. A successful response
 * either opens the "Unsupported QR" validation sheet, starts TransactionActivity with the scan's
 * trValue, tranParams and the validate response, or toasts the server's message; a Failure toasts
 * its message. Any other state does nothing, and every call returns Unit.
 */
package app.qrscan;

import android.content.Intent;
import android.os.Bundle;

import app.ui.LoadingDialog;
import app.ui.ToastMessage;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_qr_code_scanner.QrCodeScannerActivity;
import com.garvolin.ppiwallet.activity_transaction.TransactionActivity;
import com.garvolin.ppiwallet.network.models.response.ValidateResponse;
import com.garvolin.ppiwallet.network.models.response.ValidateVPAResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import payment.UpiPaymentParams;

import state.UiState;

/**
 * Handles the loading, success and failure states of a VPA validation.
 */
public final class ValidateResultHandler extends Lambda implements Function1 {

    public final QrCodeScannerActivity activity;

    public ValidateResultHandler(QrCodeScannerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        // Throws ClassCastException if the argument is not a UiState.
        UiState vpaResponse = (UiState) result;
        if (vpaResponse instanceof UiState.Success) {
            // Dismissing before looking at data means the dialog closes even when data is null and
            // nothing else happens.
            LoadingDialog loading = activity.dialogLoading;
            if (loading == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
                throw null;
            }
            loading.dismiss();

            ValidateVPAResponse data = (ValidateVPAResponse) vpaResponse.data;
            if (data != null) {
                QrCodeScannerActivity self = activity;

                if (data.getSuccess()) {
                    // Code "0000" with a type other than ENTITY, compared ignoring case, shows the
                    // sheet; e.g. "0000" with "entity", or any other code, goes to the transaction
                    // branch.
                    if (Intrinsics.areEqual(data.getValidateResponse().getCode(), "0000")
                            && !StringsKt.equals(data.getValidateResponse().getType(), "ENTITY", true)) {

                        Bundle bundle = new Bundle();
                        bundle.putString("title", "Unsupported QR");
                        bundle.putString(
                                "body",
                                "Please retry scanning or try scanning a valid Merchant QR Code."
                        );

                        // Arguments are set before show so the sheet's onCreateView reads this
                        // title and body.
                        self.validationSheet.setArguments(bundle);
                        QrValidationSheet sheet = self.validationSheet;

                        sheet.show(self.getSupportFragmentManager(), "QRCodeScan");
                    } else {
                        UpiPaymentParams upiPaymentParams = self.tranParams;
                        // With no tranParams nothing happens, and the dialog has already been
                        // dismissed.
                        if (upiPaymentParams != null) {
                            ValidateResponse validateResponse = data.getValidateResponse();
                            String trValue = self.trValue;
                            Intrinsics.checkNotNullParameter(validateResponse, "validateResponse");
                            // Throws if trValue is null, before any activity is started.
                            Intrinsics.checkNotNullParameter(trValue, "tr");

                            self.startActivity(
                                    new Intent(self, TransactionActivity.class)
                                            .putExtra("trValue", trValue)
                                            .putExtra("tran_params", upiPaymentParams)
                                            .putExtra("vpa_params", validateResponse)
                            );
                        }
                    }
                } else {
                    String errorMessage = self.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(
                            errorMessage, "getString(R.string.something_went_wrong)"
                    );
                    // Any non-null server message replaces the generic text, even an empty one.
                    if (data.getMessage() != null) {
                        errorMessage = data.getMessage();
                    }

                    ToastMessage helper = self.toastMessage;
                    if (helper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("toastMessage");
                        throw null;
                    }
                    ToastMessage.showMessage(helper, errorMessage);
                }
            }
        } else if (vpaResponse instanceof UiState.Failure) {
            LoadingDialog loading = activity.dialogLoading;
            if (loading == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
                throw null;
            }
            loading.dismiss();

            QrCodeScannerActivity self = activity;

            String msg = self.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(
                    msg, "getString(R.string.something_went_wrong)"
            );

            String vpaResponseErrorMessage = vpaResponse.message;
            // Same fallback as the success branch: the state's own message wins when it is
            // non-null.
            if (vpaResponseErrorMessage != null) {
                msg = vpaResponseErrorMessage;
            }

            ToastMessage helper = activity.toastMessage;
            if (helper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toastMessage");
                throw null;
            }
            ToastMessage.showMessage(helper, msg);
        } else if (vpaResponse instanceof UiState.Loading) {
            LoadingDialog loading = activity.dialogLoading;
            if (loading == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
                throw null;
            }
            // Each Loading state calls show again on the same dialog.
            loading.show();

        }
        // The caller gets Unit for every state; all effects happen on the activity.
        return Unit.INSTANCE;
    }
}
