/*
 * Adapts a StatusChangeHandler function into a LiveData Observer, passing each onChanged value
 * straight to that function. Equality and hashing follow the wrapped function, so two adapters
 * around equal functions count as the same observer.
 */
package com.garvolin.ppiwallet.activity_razorpay_status;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import base.StatusChangeHandler;

public final class StatusObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public StatusObserver(StatusChangeHandler function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // The other object must be both an Observer and a FunctionAdapter. Any other type compares
        // unequal, even if it wraps the same function.
        return (other instanceof Observer) && (other instanceof FunctionAdapter) ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
