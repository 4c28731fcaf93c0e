/*
 * Wraps an activity as a no-argument Kotlin function returning its ViewModelStore when invoked;
 * ViewModelLazy keeps the view model in that store, so it lives as long as the store does.
 */
package com.garvolin.ppiwallet.activity_set_wallet_pin;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner's view model store lazily, when invoke() is called.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelStoreProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.owner.getViewModelStore();
        // A null store throws here with viewModelStore in the message.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
