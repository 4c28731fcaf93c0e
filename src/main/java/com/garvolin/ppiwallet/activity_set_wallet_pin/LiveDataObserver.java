/*
 * Adapts a SetPinResponseHandler, stored as a Kotlin one-argument function, into a LiveData
 * Observer: each value passed to onChanged is forwarded unchanged to that function. Equality and
 * hash code come from the wrapped function, so two adapters around the same handler compare equal.
 */
package com.garvolin.ppiwallet.activity_set_wallet_pin;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import pin.SetPinResponseHandler;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 observer;

    public LiveDataObserver(SetPinResponseHandler observer) {
        super();
        this.observer = observer;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.observer;
    }

    @Override
    public final void onChanged(Object object) {
        observer.invoke(object);
    }

    @Override
    public final boolean equals(Object object) {
        // Both interfaces are required, so a plain Observer never equals this one, even one with
        // the same behaviour.
        if (!(object instanceof Observer) || !(object instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(observer, ((FunctionAdapter)object).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return observer.hashCode();
    }
}
