package com.garvolin.ppiwallet.activity_set_wallet_pin;

import android.app.Application;

import com.garvolin.ppiwallet.network.models.response.SetPINReposne;

import d1.b_2;
import d1.z_2;

import app.repository.WalletRepository;

import state.UiState;

/**
 * Holds the set-PIN result state for the screen, along with the wallet repository.
 */
public final class SetWalletViewModel extends b_2 {
    public final WalletRepository repository;
    public final z_2<UiState<SetPINReposne>> mutableResponse;
    /**
     * Same object as mutableResponse. Values placed in mutableResponse are exactly what observers
     * of response receive.
     */
    public final z_2 response;

    public SetWalletViewModel(WalletRepository walletRepository, Application application) {
        super(application);
        repository = walletRepository;
        mutableResponse = new z_2<>();
        response = mutableResponse;
    }
}
