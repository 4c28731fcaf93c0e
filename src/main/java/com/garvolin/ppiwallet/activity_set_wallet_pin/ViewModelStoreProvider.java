package com.garvolin.ppiwallet.activity_set_wallet_pin;

import b8.a_2;

import c.f_2;

import c8.j_2;
import c8.k_2;

import d1.u0_2;

/**
 * Supplies the owner's view model store lazily, when c() is called.
 */
public final class ViewModelStoreProvider extends k_2 implements a_2 {
    public final f_2 owner;

    public ViewModelStoreProvider(f_2 owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Reading the store here rather than in the constructor keeps construction free of owner
     * calls.
     */
    @Override
    public final Object c() {
        u0_2 store = this.owner.v();
        j_2.e(store, "viewModelStore");
        return store;
    }
}
