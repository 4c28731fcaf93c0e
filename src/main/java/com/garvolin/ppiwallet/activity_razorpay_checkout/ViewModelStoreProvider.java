package com.garvolin.ppiwallet.activity_razorpay_checkout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the activity's ViewModelStore, so the view model survives configuration changes and is
 * cleared when the activity finishes.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final ComponentActivity $this_viewModels;

   public ViewModelStoreProvider(ComponentActivity $receiver) {
      super(0);
      this.$this_viewModels = $receiver;
   }

   @Override
   public final Object invoke() {
      ViewModelStore store = this.$this_viewModels.getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
      return store;
   }
}
