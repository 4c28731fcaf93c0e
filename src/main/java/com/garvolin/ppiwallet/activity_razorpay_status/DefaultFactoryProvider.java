/*
 * Hands ViewModelLazy the activity's default view model factory. The lookup runs each time invoke
 * is called, which happens when the view model is first resolved, not when this object is built.
 */
package com.garvolin.ppiwallet.activity_razorpay_status;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
