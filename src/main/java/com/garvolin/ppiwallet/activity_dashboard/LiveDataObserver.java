/*
 * Adapts the Kotlin function TransactionHistoryObserver into a LiveData Observer and forwards each
 * emitted value to its invoke. Equality and the hash code follow the wrapped function, so two
 * adapters around the same observer compare equal.
 */
package com.garvolin.ppiwallet.activity_dashboard;

import androidx.lifecycle.Observer;

import app.dashboard.TransactionHistoryObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 observer;

    public LiveDataObserver(TransactionHistoryObserver observer) {
        super();
        this.observer = observer;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.observer;
    }

    @Override
    public final void onChanged(Object value) {
        this.observer.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean isEqual;
        // Any object that is both an Observer and a FunctionAdapter is compared by its delegate,
        // so LiveData treats two such wrappers of one function as the same observer.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            isEqual = false;
        } else {
            isEqual = Intrinsics.areEqual(this.observer, ((FunctionAdapter) other).getFunctionDelegate());
        }

        return isEqual;
    }

    @Override
    public final int hashCode() {
        return this.observer.hashCode();
    }
}
