package com.garvolin.ppiwallet.activity_set_wallet_pin;

import b8.a_2;

import c.f_2;

import c8.j_2;
import c8.k_2;

import d1.s0_2;

/**
 * Supplies the owner's default view model factory lazily, when c() is called.
 */
public final class ViewModelFactoryProvider extends k_2 implements a_2 {
    public final f_2 owner;

    public ViewModelFactoryProvider(f_2 owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * The owner is read on every call, not cached at construction.
     */
    @Override
    public final Object c() {
        s0_2.b_2 factory = this.owner.p();
        j_2.e(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
