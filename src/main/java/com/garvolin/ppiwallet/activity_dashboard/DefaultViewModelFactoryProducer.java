/*
 * Returns the host activity's default ViewModelProvider factory when invoked; DashboardActivity's
 * ViewModelLazy uses it to build its view model.
 */
package com.garvolin.ppiwallet.activity_dashboard;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProducer extends Lambda implements Function0 {
    public final ComponentActivity host;

    @Override
    public final Object invoke() {
        return this.host.getDefaultViewModelProviderFactory();
    }

    public DefaultViewModelFactoryProducer(ComponentActivity host) {
        super(0);
        this.host = host;
    }
}
