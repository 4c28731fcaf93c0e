package com.garvolin.ppiwallet.activity_set_wallet_pin;

import b8.l_2;

import c8.f_2;
import c8.j_2;

import d1.a0_2;

import pin.SetPinResponseHandler;

/**
 * Adapter that passes each value to a SetPinResponseHandler. It compares as equal to any other
 * adapter wrapping the same handler.
 */
public final class LiveDataObserver implements a0_2, f_2 {
    public final l_2 observer;

    public LiveDataObserver(SetPinResponseHandler observer) {
        super();
        this.observer = observer;
    }

    @Override
    public final l_2 a() {
        return this.observer;
    }

    /**
     * Every value delivered is handed unchanged to the wrapped handler.
     */
    @Override
    public final void b(Object object) {
        observer.m(object);
    }

    /**
     * The other object must implement both interfaces. Equality then depends only on the wrapped
     * handler, never on the wrapper instance.
     */
    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof a0_2) || !(object instanceof f_2)) {
            return false;
        }
        return j_2.a(observer, ((f_2)object).a());
    }

    /**
     * Matches equals: two wrappers around one handler give the same hash.
     */
    @Override
    public final int hashCode() {
        return observer.hashCode();
    }
}
