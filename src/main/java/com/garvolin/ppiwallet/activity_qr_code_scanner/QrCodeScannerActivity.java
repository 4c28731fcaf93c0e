/*
 * Turns a scanned or picked QR image into a checked payment request. Both the camera callback and
 * the gallery result end in onCodeRead, which lets the view model parse the text; a rejected code
 * opens the validation sheet, while an accepted one stores its payment fields in tranParams and
 * trValue and launches validate-vpa in the view model's scope. The server's answer comes back
 * through viewModel.validationResult to ValidateResultHandler. The camera preview runs only
 * between onResume and onPause.
 */
package com.garvolin.ppiwallet.activity_qr_code_scanner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.qrscan.FlashToggleListener;
import app.qrscan.QrScanActivityBase;
import app.qrscan.QrToolbarClickListener;
import app.qrscan.QrValidationSheet;
import app.qrscan.ValidateResultHandler;
import app.qrscan.ValidateVpaCoroutine;
import app.storage.SecurePrefs;
import app.ui.BitmapLoader;
import app.ui.LoadingDialog;
import app.ui.ToastMessage;

import com.budiyev.android.codescanner.CodeScanner;
import com.garvolin.ppiwallet.network.models.request.Device;
import com.garvolin.ppiwallet.network.models.request.User;
import com.garvolin.ppiwallet.network.models.request.ValidateVPAPayload;
import com.garvolin.ppiwallet.network.models.request.ValidateVPARequest;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import payment.UpiPaymentParams;

import ui.binding.ScannerBinding;

/**
 * Scan & pay: reads a merchant's QR from the camera or from a gallery image, refuses a bad code
 * with the validation sheet, and has the server validate the payee's VPA before the pay screen
 * opens (ValidateResultHandler).
 */
public final class QrCodeScannerActivity extends QrScanActivityBase {
    public static final int DEFAULT_INT = 0;
    public final String tag = "QrCodeScannerActivity";
    public ScannerBinding binding;
    public CodeScanner codeScanner;
    public boolean flashOn = false;
    public LoadingDialog dialogLoading;
    public ToastMessage toastMessage;
    /**
     * One sheet instance serves every rejected code; its arguments are replaced before each show,
     * so it displays the latest title and body.
     */
    public final QrValidationSheet validationSheet = new QrValidationSheet();
    /** The payment details of the last accepted code. */
    public UpiPaymentParams tranParams;
    /** The last accepted code's transaction reference (tr), "" when it has none. */
    public String trValue = "";
    public QrCodeScannerViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(QrCodeScannerViewModel.class);

        codeScanner = new CodeScanner(this, binding.scannerView);
        // runOnUiThread brings each decoded result to the main thread, where onCodeRead changes
        // fields, shows the sheet and launches work.
        codeScanner.setDecodeCallback(result -> runOnUiThread(() -> onCodeRead(result.getText())));
        binding.scannerView.setOnClickListener(new QrToolbarClickListener(this, 0));
        binding.ivHome.setOnClickListener(new QrToolbarClickListener(this, 1));
        binding.ivBack.setOnClickListener(new QrToolbarClickListener(this, 2));
        binding.tvGallery.setOnClickListener(new QrToolbarClickListener(this, 3));
        binding.ivFlash.setOnClickListener(new FlashToggleListener(this, 0));
        // "Retry scan" on the sheet starts the camera again.
        validationSheet.listener = isValid -> codeScanner.startPreview();

        // Tied to this activity's lifecycle, so the handler gets results only while the screen is
        // started, and a recreated screen receives the latest result again on subscribing.
        ValidateResultHandler validateResultHandler = new ValidateResultHandler(this);
        viewModel.validationResult.observe(this, validateResultHandler::invoke);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview starts on each resume and the scanner's resources are released on each
        // pause, so the camera is held only while the screen is in front.
        codeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        codeScanner.releaseResources();
        super.onPause();
    }

    /** Request 102: the image picked from the gallery (QrToolbarClickListener). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or an intent without a URI does nothing; the
        // camera preview restarts on resume anyway.
        if (requestCode == 102 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Gallery images take the same path as camera scans; an unreadable one sends the text
            // read_failed into the same checks.
            onCodeRead(readQrImage(data.getData()));
        }
    }

    /** The text of the QR code in the image, or "read_failed" when none can be read. */
    public final String readQrImage(Uri uri) {
        try {
            Bitmap bitmap = BitmapLoader.decodeSampled(this, uri);
            if (bitmap == null) {
                return "read_failed";
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One packed ARGB int per pixel, read row by row with the width as stride; a 1200 by
            // 900 image fills 1,080,000 ints.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // RGBLuminanceSource turns the colours into brightness, HybridBinarizer turns that
            // into black and white, and MultiFormatReader tries each format it supports; a picture
            // without a readable code throws a ReaderException.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binaryBitmap).getText();
        } catch (IOException | ReaderException e) {
            return "read_failed";
        }
    }

    /**
     * Checks a scanned text: a bad code shows the validation sheet; a good one keeps its payment
     * details and has its VPA validated.
     */
    public final void onCodeRead(String text) {
        // An empty first status string marks an accepted code, and then link is parsed as a URI;
        // otherwise the status pair becomes the sheet's title and body.
        viewModel.parseUpiQrCode(text, (status, link) -> {
            if (status.getFirst().isEmpty()) {
                Uri uri = Uri.parse(link);
                String amount = uri.getQueryParameter("am");
                String minAmount = uri.getQueryParameter("mam");
                String tr = uri.getQueryParameter("tr");
                // Missing am and mam become "", and a missing tr makes trValue ""; pa, pn and tn
                // pass as getQueryParameter returned them, so they are null when absent. A link
                // with only pa and pn gives amount "", minAmount "" and a null note.
                tranParams = new UpiPaymentParams(uri.getQueryParameter("pa"), uri.getQueryParameter("pn"),
                        amount != null ? amount : "", minAmount != null ? minAmount : "", uri.getQueryParameter("tn"));
                trValue = tr != null ? tr : "";
                // Validation is launched only after tranParams and trValue are assigned, so both
                // hold this code's values by the time the result arrives.
                validateVpa(tranParams.getVpa());
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", status.getFirst());
                bundle.putString("body", status.getSecond());
                validationSheet.setArguments(bundle);
                validationSheet.show(getSupportFragmentManager(), "QRCodeScan");
            }
            return Unit.INSTANCE;
        });
    }

    /** Sends validate-vpa for the payee; the result arrives through viewModel.validationResult. */
    public final void validateVpa(String vpa) {
        SecurePrefs.encryptedPrefs.getInstance(getApplicationContext());
        User user = new User(SecurePrefs.getString("profile"));
        Device device = new Device(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), "Android", Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL, "1", "", "");
        ValidateVPARequest request = new ValidateVPARequest(device, user, new ValidateVPAPayload(vpa));
        // Launched in the view model's scope, so the call is not cancelled when this activity is
        // recreated; each code that passes parsing starts its own call.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ValidateVpaCoroutine(viewModel, request).execute(continuation));
    }
}
