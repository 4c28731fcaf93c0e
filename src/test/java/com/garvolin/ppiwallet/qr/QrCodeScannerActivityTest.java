/*
 * Robolectric tests of the scan-and-pay screen, using QR images picked from the gallery rather
 * than the camera. pickFromGallery taps the gallery option, draws a real PNG of a ZXing-encoded QR
 * for the given text, and returns it as the pick result. A valid merchant QR then leads to
 * TransactionActivity with the parsed payment parameters and the server's payee validation. Any
 * other outcome shows a titled message in the validation sheet or in a toast, and no activity is
 * started. Native graphics mode is needed so that the bitmap holds real pixels and compresses into
 * a PNG that can be decoded again.
 */
package com.garvolin.ppiwallet.qr;

import static com.garvolin.ppiwallet.testing.AppTestSupport.idleUntil;
import static com.garvolin.ppiwallet.testing.AppTestSupport.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import app.qrscan.QrValidationSheet;

import com.garvolin.ppiwallet.R;
import com.garvolin.ppiwallet.activity_qr_code_scanner.QrCodeScannerActivity;
import com.garvolin.ppiwallet.activity_transaction.TransactionActivity;
import com.garvolin.ppiwallet.network.models.response.ValidateResponse;
import com.garvolin.ppiwallet.testing.AppTestSupport;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import payment.UpiPaymentParams;

/** Scan & pay: a QR picked from the gallery is read, checked, and its payee validated at the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeScannerActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private QrCodeScannerActivity scanner;

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
        // Seeded user 1 is signed in, because the payee validation goes to the backend on that
        // user's behalf.
        AppTestSupport.signedIn(1);
        // as the Dashboard's Scan & pay starts it
        scanner = Robolectric.buildActivity(QrCodeScannerActivity.class).setup().get();
    }

    /** Taps "Upload QR from gallery" and hands back a PNG of a QR code of the text (null: a blank image). */
    private void pickFromGallery(String text) throws Exception {
        scanner.findViewById(R.id.tvGallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery pick must use request code 102, since the result is delivered back under
        // that same code.
        assertEquals(102, pick.requestCode);
        // Robolectric records the start in both lists. Consuming it here keeps the later
        // assertNull checks on started activities from seeing the pick.
        shadowOf(scanner).getNextStartedActivity(); // the same start, in the plain list

        // A null text gives an empty 300 by 300 matrix, so the image is all white and holds no QR.
        BitMatrix matrix = text != null ? new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300) : new BitMatrix(300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Each set module becomes a black pixel and each unset one a white pixel, at one
                // pixel per module.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File png = folder.newFile("qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked image is returned as a file Uri, the way a gallery result would carry it.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    private Intent payScreen() {
        // Validating the payee goes through the server, so the test polls until the pay screen has
        // been started.
        idleUntil(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(TransactionActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The title and body of the validation sheet. */
    private String sheet() {
        // The sheet is looked up by the tag "QRCodeScan" and read only once its binding exists.
        QrValidationSheet sheet = (QrValidationSheet) shownFragment(scanner, "QRCodeScan");
        idleUntil(() -> sheet.binding != null);
        // The text of secondAmount comes first and firstAmount second, matching the title / body
        // order in the expected strings.
        return ((TextView) sheet.getBinding().secondAmount).getText() + " / "
                + ((TextView) sheet.getBinding().firstAmount).getText();
    }

    @Test
    public void aMerchantsUpiQrFromTheGalleryOpensThePayScreen() throws Exception {
        // The payee name is percent-encoded in the URL and expected back decoded, and tr arrives
        // as its own trValue extra rather than inside the parameters.
        pickFromGallery("upi://pay?pa=greengrocer@localpay&pn=Green%20Leaf%20Grocers&am=120.00&tr=ORD42&cu=INR");

        Intent pay = payScreen();
        UpiPaymentParams params = (UpiPaymentParams) pay.getSerializableExtra("tran_params");
        assertEquals("greengrocer@localpay", params.getVpa());
        assertEquals("Green Leaf Grocers", params.getPayeeName());
        assertEquals("120.00", params.getAmount());
        assertEquals("ORD42", pay.getStringExtra("trValue"));
        // Besides the parsed QR, the pay screen receives the server's validation, with the
        // verified name and merchant id.
        ValidateResponse verified = (ValidateResponse) pay.getSerializableExtra("vpa_params");
        assertEquals("Green Leaf Grocers", verified.getVerifiedName());
        assertEquals("MID0000101", verified.getMid());
    }

    @Test
    public void aBharatQrOfASeededMerchantOpensThePayScreen() throws Exception {
        // The expected VPA, name and amount each appear literally in this QR text.
        pickFromGallery("000201" + "010211" + "2623" + "0119cornercafe@localpay" + "52045814" + "5303356" + "540585.00" + "5802IN" + "5911Corner Cafe" + "6006Mumbai" + "6304ABCD");

        UpiPaymentParams params = (UpiPaymentParams) payScreen().getSerializableExtra("tran_params");
        assertEquals("cornercafe@localpay", params.getVpa());
        assertEquals("Corner Cafe", params.getPayeeName());
        assertEquals("85.00", params.getAmount());
    }

    @Test
    public void aBharatQrWhoseAccountFieldIsTooShortForAnIfscIsInvalid() throws Exception {
        // The checks stop at the invalid-QR sheet, and nothing is started.
        pickFromGallery("000201" + "010211" + "0806SBIN01" + "2623" + "0119cornercafe@localpay" + "5303356" + "5911Corner Cafe" + "6304ABCD");
        assertEquals("Invalid QR code! / This UPI ID does not exist. Please scan a valid QR code.", sheet());
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void aPersonsVpaIsAnUnsupportedQr() throws Exception {
        // This URL gives a VPA and a name but no amount, and it is refused as an unsupported
        // merchant QR.
        pickFromGallery("upi://pay?pa=ravi.kumar@localpay&pn=Ravi%20Kumar");
        assertEquals("Unsupported QR / Please retry scanning or try scanning a valid Merchant QR Code.", sheet());
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void aQrThatIsNotUpiIsInvalid() throws Exception {
        pickFromGallery("https://example.org/menu");
        assertEquals("Invalid QR code! / This UPI ID does not exist. Please scan a valid QR code.", sheet());
    }

    @Test
    public void anImageWithoutAQrCannotBeRead() throws Exception {
        pickFromGallery(null);
        assertEquals("QR code read failed! / This QR code failed to read. Please try again.", sheet());
    }

    @Test
    public void anotherCurrencyIsNotAccepted() throws Exception {
        // Any currency other than INR is refused before the payee is validated.
        pickFromGallery("upi://pay?pa=greengrocer@localpay&pn=Green%20Leaf%20Grocers&am=5.00&cu=USD");
        assertEquals("Currency not accepted! / Please scan a QR code which permits payment in Indian rupees.", sheet());
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void aVpaTheServerCannotVerifyShowsItsMessage() throws Exception {
        // A well-formed QR whose VPA the server does not know gets the server's message as a
        // toast, not in the sheet.
        pickFromGallery("upi://pay?pa=nobody@localpay&pn=Nobody&am=1.00");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("VPA nobody@localpay could not be verified", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void theScreenOpensWithTheCameraStandInAndTheFlashToggles() {
        assertTrue(scanner.findViewById(R.id.scannerView).isShown());
        scanner.findViewById(R.id.ivFlash).performClick();
        assertTrue(scanner.flashOn);
        assertTrue(scanner.codeScanner.isFlashEnabled());
        // The icon is checked by the drawable resource it was created from, so it tracks each
        // toggle state.
        assertEquals(R.drawable.flash_on, shadowOf(((android.widget.ImageView) scanner.findViewById(R.id.ivFlash)).getDrawable()).getCreatedFromResId());

        scanner.findViewById(R.id.ivFlash).performClick();
        assertTrue(!scanner.flashOn && !scanner.codeScanner.isFlashEnabled());
        assertEquals(R.drawable.flash_off, shadowOf(((android.widget.ImageView) scanner.findViewById(R.id.ivFlash)).getDrawable()).getCreatedFromResId());
    }
}
