/*
 * Wraps an activity as a no-argument Kotlin function returning its default
 * ViewModelProvider.Factory at call time; ViewModelLazy uses it to build SetWalletViewModel on
 * first access.
 */
package com.garvolin.ppiwallet.activity_set_wallet_pin;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner's default view model factory lazily, when invoke() is called.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelFactoryProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.owner.getDefaultViewModelProviderFactory();
        // Fails with an exception naming defaultViewModelProviderFactory if the activity returns
        // null, rather than passing null on to ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
