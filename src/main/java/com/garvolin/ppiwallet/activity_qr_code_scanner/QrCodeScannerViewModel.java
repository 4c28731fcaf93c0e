package com.garvolin.ppiwallet.activity_qr_code_scanner;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garvolin.ppiwallet.network.models.response.ValidateVPAResponse;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

import app.qrscan.PairConsumerAdapter;

import app.repository.UserRepository;

import state.UiState;

import ui.TlvCallback;
import ui.TlvParser;

public final class QrCodeScannerViewModel extends AndroidViewModel {
   /**
    * Fields from the last BharatQR payload, keyed by the names used before renaming, so "amt" and
    * "note" rather than "am" and "tn". It is set only on the BharatQR path and is empty when a
    * field failed validation. Scanning a UPI link leaves the previous value in place.
    */
   public HashMap<String, String> parsedFields;
   public final UserRepository repository;
   /**
    * Created with no value; the scan method here does not post to it.
    */
   public final MutableLiveData<UiState<ValidateVPAResponse>> validationResult;

   public QrCodeScannerViewModel(UserRepository repository, Application application) {
      super(application);
      this.repository = repository;
      this.validationResult = new MutableLiveData<>();
   }

   /**
    * The callback receives an empty ("", "") pair on success or an error title and message,
    * followed by the final link or, when no link could be built, the original input.
    */
   public final void parseUpiQrCode(String input, Function2<? super Pair<String, String>, ? super String, Unit> callback) {
      // Held in a Ref so that UpiUrlParamAppender can rebuild the string in place while the map is
      // iterated.
      ObjectRef<String> holder = new ObjectRef<>();
      holder.element = input;
      Pair<String, String> noError = new Pair<>("", "");
      if (!StringsKt.contains(input, "upi://", false)) {
         // Not a UPI link: read it as a BharatQR TLV payload and rebuild a UPI link from its fields.
         BooleanRef isValid = new BooleanRef();
         isValid.element = true;
         // The callback is stored in a static field, so each scan replaces the one before; when
         // invoked it clears this scan's isValid.
         TlvParser.invalidDataCallback = new ResetFlagAction(isValid);
         String tlvData = holder.element;
         Log.d("TLVParser", "parseTLV: " + tlvData);
         ArrayList list = new ArrayList<>();
         BooleanRef stop = new BooleanRef();
         try {
            IntRef index = new IntRef();
            // The loop ends only when index reaches the payload length or stop is set. Both are
            // shared with the TlvCallback, which is the only code here that receives them.
            while (index.element < tlvData.length()) {
               TlvParser.Companion.parseAt(tlvData, index.element, new TlvCallback(stop, list, index));
               if (stop.element) {
                  Log.d("TLVParser", "breaking outer loop");
                  break;
               }
            }
            // If parsing stopped early, the invalid-data callback runs, which clears isValid and
            // leaves holder as the raw input.
            if (stop.element) {
               Log.d("TLVParser", "Invalid QR Code Data");
               Function0<Unit> onInvalid = TlvParser.invalidDataCallback;
               if (onInvalid != null) {
                  onInvalid.invoke();
               }
            } else {
               Log.d("TLVParser", "BharatQR: " + list);
            }
         } catch (Exception e) {
            // A thrown parse error clears isValid as stopping early does, so no tags read before it
            // build a link.
            Log.d("TLVParser", "Catch Block: TLVParserError: INVALID TLV STRING:: " + e.getMessage());
            isValid.element = false;
         }
         if (isValid.element) {
            if (!list.isEmpty()) {
               holder.element = "";
               HashMap map = new HashMap<>();
               if (!list.isEmpty()) {
                  // Templates whose sub-tags carry payment details.
                  String[] subTagParents = {"26", "27", "28", "62"};
                  for (TlvParser.Companion.Tlv tlv : (ArrayList<TlvParser.Companion.Tlv>) list) {
                     System.out.println("tag: " + tlv.tag + ", length: " + tlv.length + ", value: " + tlv.value);
                     // Sub-tags of a template are read before the template's own tag in the switch
                     // below, so a sub-tag value put here wins over a later putIfAbsent for the
                     // same key.
                     if (ArraysKt.contains(subTagParents, tlv.tag) && !tlv.subTags.isEmpty()) {
                        for (TlvParser.Companion.Tlv subTag : tlv.subTags) {
                           switch (tlv.tag) {
                              case "26":
                                 if (Intrinsics.areEqual(subTag.tag, "01")) {
                                    map.put("pa", subTag.value);
                                 } else if (Intrinsics.areEqual(subTag.tag, "02")) {
                                    map.put("mam", subTag.value);
                                 }
                                 break;
                              case "27":
                                 if (Intrinsics.areEqual(subTag.tag, "01")) {
                                    map.put("tr", subTag.value);
                                 } else if (Intrinsics.areEqual(subTag.tag, "02")) {
                                    map.put("url", subTag.value);
                                 }
                                 break;
                              case "28":
                                 if (Intrinsics.areEqual(subTag.tag, "01")) {
                                    map.put("AadhaarNumber", subTag.value);
                                 }
                                 break;
                              case "62":
                                 if (Intrinsics.areEqual(subTag.tag, "08")) {
                                    map.put("note", subTag.value);
                                 }
                                 break;
                              default:
                                 continue;
                           }
                           System.out.println("        subTag: " + subTag.tag + ", length: " + subTag.length + ", value: " + subTag.value);
                        }
                     }
                     switch (tlv.tag) {
                        case "08": {
                           // IFSC code followed by the account number.
                           if (tlv.value.length() < 11) {
                              isValid.element = false;
                              break;
                           }
                           String ifsc = tlv.value.substring(0, 11);
                           String accountNo = tlv.value.substring(11);
                           map.put("ifsc", ifsc);
                           map.put("accountNo", accountNo);
                           break;
                        }
                        case "28":
                           // This keeps an AadhaarNumber already taken from sub-tag 01 of this
                           // template and fills it from the whole value only when that sub-tag is
                           // absent.
                           map.putIfAbsent("AadhaarNumber", tlv.value);
                           break;
                        case "52":
                           map.put("code", tlv.value);
                           break;
                        case "53":
                           // Currency code "356" becomes "INR". Any other code, such as "840", is
                           // kept as it is and later fails the rupee check, giving "Currency not
                           // accepted!".
                           map.put("cu", Intrinsics.areEqual(tlv.value, "356") ? "INR" : tlv.value);
                           break;
                        case "54":
                           map.put("amt", tlv.value);
                           break;
                        case "59":
                           map.put("pn", tlv.value);
                           break;
                        default:
                           break;
                     }
                  }
               }
               // An invalid field leaves no parameters, so the scan is reported invalid.
               if (!isValid.element) map.clear();
               // The map is stored even when it was cleared, so an invalid payload leaves
               // parsedFields empty rather than holding stale fields.
               this.parsedFields = map;
               UpiUrlParamAppender appender = new UpiUrlParamAppender(holder);
               // Parameters are appended in HashMap iteration order, not in tag order, so "pa" is
               // not guaranteed to come first in the link.
               map.forEach(new PairConsumerAdapter(appender));
            }
         }
      }
      Pair<String, String> status = TextUtils.isEmpty(holder.element)
            ? new Pair<>("Invalid QR code!", "This UPI ID does not exist. Please scan a valid QR code.")
            : StringsKt.contains(holder.element, "read_failed", false)
            ? new Pair<>("QR code read failed!", "This QR code failed to read. Please try again.")
            : !StringsKt.startsWith(holder.element, "upi://pay?", false)
            ? new Pair<>("Invalid QR code!", "This UPI ID does not exist. Please scan a valid QR code.")
            : StringsKt.contains(holder.element, "cu=", false) && !StringsKt.contains(holder.element, "cu=INR", false)
            ? new Pair<>("Currency not accepted!", "Please scan a QR code which permits payment in Indian rupees.")
            : noError;
      // The callback runs exactly once on every path, including when parsing failed.
      callback.invoke(status, holder.element);
   }
}
