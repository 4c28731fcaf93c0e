package com.garvolin.ppiwallet.activity_qr_code_scanner;

import android.net.Uri;

import holder.StringHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Appends one parsed field to the holder's UPI link as a query parameter.
 */
public final class UpiUrlParamAppender extends Lambda implements Function2 {
   public final StringHolder $holder;

   public UpiUrlParamAppender(StringHolder $holder) {
      super(2);
      this.$holder = $holder;
   }

   @Override
   public final Object invoke(Object keyArg, Object valueArg) {
      String rawKey = (String) keyArg;
      String value = (String) valueArg;
      Intrinsics.checkNotNullParameter(rawKey, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      // Internal keys become UPI parameter names: "amt" maps to "am" and "note" to "tn"; all other
      // keys pass through.
      String key = Intrinsics.areEqual(rawKey, "amt") ? "am" : rawKey;
      key = Intrinsics.areEqual(key, "note") ? "tn" : key;
      // '@' stays literal so a VPA like "shop@bank" keeps its form; a space, for example, becomes
      // %20.
      String encodedValue = Uri.encode(value, "@");
      // The first parameter opens the link and each later one is joined with '&'.
      if (StringsKt.isBlank((CharSequence)this.$holder.value)) {
         this.$holder.value = "upi://pay?" + key + '=' + encodedValue;
      } else {
         this.$holder.value = (String)this.$holder.value + '&' + key + '=' + encodedValue;
      }
      return Unit.INSTANCE;
   }
}
