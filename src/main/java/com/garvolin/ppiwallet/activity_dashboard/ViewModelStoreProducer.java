/*
 * Returns the host activity's ViewModelStore when invoked; DashboardActivity's ViewModelLazy keeps
 * its view model in that store.
 */
package com.garvolin.ppiwallet.activity_dashboard;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final ComponentActivity host;

    @Override
    public final Object invoke() {
        return this.host.getViewModelStore();
    }

    public ViewModelStoreProducer(ComponentActivity host) {
        super(0);
        this.host = host;
    }
}
