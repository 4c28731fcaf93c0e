/*
 * A no-argument function that sets a shared BooleanRef to false. The QR scanner installs it as the
 * TLV parser's invalid-data callback, so the parser's report of bad data clears the scan's
 * validity flag.
 */
package com.garvolin.ppiwallet.activity_qr_code_scanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ResetFlagAction extends Lambda implements Function0 {
   public final BooleanRef flag;

   public ResetFlagAction(BooleanRef flag) {
      super(0);
      this.flag = flag;
   }

   @Override
   public final Object invoke() {
      this.flag.element = false;
      return Unit.INSTANCE;
   }
}
