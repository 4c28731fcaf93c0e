package com.garvolin.ppiwallet.activity_set_wallet_pin;

import b8.a_2;

import c.f_2;

import c8.k_2;

/**
 * Supplies the owner's creation extras lazily, when c() is called.
 */
public final class CreationExtrasProvider extends k_2 implements a_2 {
    public final f_2 owner;

    public CreationExtrasProvider(f_2 owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Returned exactly as the owner gives it, with no check on the result.
     */
    @Override
    public final Object c() {
        return this.owner.q();
    }
}
