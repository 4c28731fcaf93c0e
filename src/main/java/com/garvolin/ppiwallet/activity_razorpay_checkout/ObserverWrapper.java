/*
 * Adapts a one-argument function to a LiveData Observer by forwarding each changed value to it.
 * Equality and the hash come from the wrapped function, so two wrappers around the same function
 * count as the same observer.
 */
package com.garvolin.ppiwallet.activity_razorpay_checkout;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {
   public final Function1 function;

   public ObserverWrapper(Function1 function) {
      this.function = function;
   }

   @Override
   public final Function1 getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object obj) {
      // Any Observer that is also a FunctionAdapter is compared by its delegate, so this wrapper
      // can match wrappers of other classes.
      if (obj instanceof Observer && obj instanceof FunctionAdapter) {
         return Intrinsics.areEqual(this.function, ((FunctionAdapter)obj).getFunctionDelegate());
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }
}
