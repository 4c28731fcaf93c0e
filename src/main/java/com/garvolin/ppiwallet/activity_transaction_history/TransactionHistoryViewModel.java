/*
 * A ViewModel that passes only the Application to its superclass and keeps no fields of its own.
 */
package com.garvolin.ppiwallet.activity_transaction_history;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.repository.UserRepository;

public final class TransactionHistoryViewModel extends AndroidViewModel {
    
    public TransactionHistoryViewModel(UserRepository repository, Application application) {
        super(application);
    }
}
