package ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * Receives each element TlvParser reads: appends it to the list and moves the index past it, or,
 * on bad data, sets the stop flag.
 */
public final class TlvCallback extends Lambda implements Function2 {
   public final BooleanRef stop;
   public final ArrayList list;
   public final IntRef index;

   public TlvCallback(BooleanRef stop, ArrayList list, IntRef index) {
      super(2);
      this.stop = stop;
      this.list = list;
      this.index = index;
   }

   @Override
   public final Object invoke(Object tlvArg, Object nextArg) {
      TlvParser.Companion.Tlv tlv = (TlvParser.Companion.Tlv) tlvArg;
      if (tlv == null) {
         this.stop.element = true;
      } else {
         this.list.add(tlv);
         this.index.element = (Integer) nextArg;
      }
      return Unit.INSTANCE;
   }
}
