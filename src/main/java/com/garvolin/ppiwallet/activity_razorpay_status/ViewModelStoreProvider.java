/*
 * Hands ViewModelLazy this activity's ViewModelStore. That store holds the view model, so the
 * instance is kept across configuration changes of the activity.
 */
package com.garvolin.ppiwallet.activity_razorpay_status;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getViewModelStore();
    }
}
