package com.garvolin.ppiwallet.details;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.repository.RaiseComplaintKt;
import app.repository.TransactionHistoryKt;
import app.repository.UserRepository;

import com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsActivity;
import com.garvolin.ppiwallet.application_class.BaseApplication;
import com.garvolin.ppiwallet.network.models.request.Device;
import com.garvolin.ppiwallet.network.models.request.PayeeComplaintPayload;
import com.garvolin.ppiwallet.network.models.request.RaiseComplaintPayee;
import com.garvolin.ppiwallet.network.models.request.RaiseComplaintRequest;
import com.garvolin.ppiwallet.network.models.request.TransactionHistoryRequest;
import com.garvolin.ppiwallet.network.models.request.User;
import com.garvolin.ppiwallet.network.models.response.TransactionHistoryResponse;
import com.garvolin.ppiwallet.network.models.response.TxnList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import state.UiState;

/** Signed-in user 1's transactions from the backend, and the details screen opened on one. */
final class DetailsTestSupport {
    private DetailsTestSupport() {
    }

    static UserRepository repository() {
        return ((BaseApplication) RuntimeEnvironment.getApplication()).component.repository();
    }

    /** The first state a use case's flow emits, waited for on this thread. */
    @SuppressWarnings("unchecked")
    static <T> UiState<T> first(Flow<UiState<T>> flow) throws InterruptedException {
        return (UiState<T>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    /** User 1's transaction as the backend's txn/list gives it, fetched through the app's repository. */
    static TxnList transaction(String id) throws InterruptedException {
        UiState<TransactionHistoryResponse> state = first(TransactionHistoryKt.transactionHistory(repository(),
                new TransactionHistoryRequest(new Device(), new User("1"))));
        for (TxnList txn : state.data.getTxnlistResponse().getTxnList()) {
            if (txn.getOrgTxnId().equals(id)) {
                return txn;
            }
        }
        throw new AssertionError("no transaction " + id);
    }

    /** A complaint raised through the app's repository (setup only; the screen's own path is tested elsewhere). */
    static void raiseComplaint(TxnList txn) throws InterruptedException {
        PayeeComplaintPayload payload = new PayeeComplaintPayload(txn.getAmount(), txn.getOrgTxnId(), "PBRB", "C01", "U2",
                "REMITTER", new RaiseComplaintPayee(txn.getPayeeVirAddr()));
        UiState<?> state = first(RaiseComplaintKt.raiseComplaint(repository(), new RaiseComplaintRequest(new Device(), new User("1"), payload)));
        if (!(state instanceof UiState.Success)) {
            throw new AssertionError("complaint not raised: " + state.message);
        }
    }

    /** The details screen as the dashboard's TransactionDetailsLauncher opens it. */
    static TransactionDetailsActivity open(TxnList txn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionDetailsActivity.class).putExtra("paymentHistory", txn);
        return Robolectric.buildActivity(TransactionDetailsActivity.class, intent).setup().get();
    }

    /** Whether a shown text view under the root holds exactly this text. */
    static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
