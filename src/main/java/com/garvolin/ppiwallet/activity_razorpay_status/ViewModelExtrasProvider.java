/*
 * Hands ViewModelLazy the activity's default creation extras. They are read again on each invoke,
 * which happens only when the view model is first resolved.
 */
package com.garvolin.ppiwallet.activity_razorpay_status;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
