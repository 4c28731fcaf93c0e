/*
 * Lets a Kotlin one-argument function serve as an androidx Observer, so it can be handed to
 * LiveData.observe.
 */
package com.garvolin.ppiwallet.activity_validate;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Wraps a Kotlin function so it can be registered as a LiveData observer
public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverAdapter(Function1 function) {
      super();
      this.function = function;
   }

    @Override
    public final void onChanged(Object value) {
      // The new value goes to the function unchanged, and whatever the function returns is
      // discarded.
      this.function.invoke(value);
   }

    @Override
    public final Function1<?, ?> getFunctionDelegate() {
      return this.function;
   }

    @Override
    public final boolean equals(Object other) {
      // Equality depends only on the wrapped functions, so two adapters of any class built around
      // the same function count as equal.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         return Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         return false;
      }
   }

    @Override
    public final int hashCode() {
      // The hash comes from the same function that equals compares, so equal adapters produce
      // equal hashes.
      return this.function.hashCode();
   }
}
