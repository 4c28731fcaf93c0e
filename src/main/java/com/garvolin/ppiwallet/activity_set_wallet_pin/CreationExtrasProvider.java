/*
 * Wraps an activity as a no-argument Kotlin function whose invoke() returns that activity's
 * default view model creation extras, read at call time; SetWalletPinActivity hands it to
 * ViewModelLazy.
 */
package com.garvolin.ppiwallet.activity_set_wallet_pin;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner's creation extras lazily, when invoke() is called.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public CreationExtrasProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelCreationExtras();
    }
}
