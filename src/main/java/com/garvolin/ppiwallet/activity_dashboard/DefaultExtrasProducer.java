/*
 * Returns the host activity's default CreationExtras when invoked; DashboardActivity's
 * ViewModelLazy uses it as its extras argument.
 */
package com.garvolin.ppiwallet.activity_dashboard;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultExtrasProducer extends Lambda implements Function0 {
    public final ComponentActivity host;

    @Override
    public final Object invoke() {
        return this.host.getDefaultViewModelCreationExtras();
    }

    public DefaultExtrasProducer(ComponentActivity host) {
        super(0);
        this.host = host;
    }
}
