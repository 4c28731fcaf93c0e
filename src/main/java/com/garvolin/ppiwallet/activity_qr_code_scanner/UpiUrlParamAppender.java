package com.garvolin.ppiwallet.activity_qr_code_scanner;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

public final class UpiUrlParamAppender extends Lambda implements Function2 {
   /**
    * Shared with the scanner; each call reads and replaces its string.
    */
   public final ObjectRef<String> holder;

   public UpiUrlParamAppender(ObjectRef<String> holder) {
      super(2);
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object keyArg, Object valueArg) {
      String rawKey = (String) keyArg;
      String value = (String) valueArg;
      Intrinsics.checkNotNullParameter(rawKey, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      // Only "amt" and "note" are renamed, to the UPI parameter names "am" and "tn"; every other
      // key is used as it is.
      String key = Intrinsics.areEqual(rawKey, "amt") ? "am" : rawKey;
      key = Intrinsics.areEqual(key, "note") ? "tn" : key;
      // "@" is left unencoded so a payee address such as "shop@bank" stays readable, while a space
      // in a name becomes "%20".
      String encodedValue = Uri.encode(value, "@");
      if (StringsKt.isBlank(this.holder.element)) {
         this.holder.element = "upi://pay?" + key + '=' + encodedValue;
      } else {
         this.holder.element = this.holder.element + '&' + key + '=' + encodedValue;
      }
      return Unit.INSTANCE;
   }
}
