/*
 * Picks one of three PIN endpoints by reclaimType and emits its safeCall result in a cold flow.
 */
package app.repository

import com.garvolin.ppiwallet.network.models.request.SetPinRequest
import kotlinx.coroutines.flow.flow

fun UserRepository.setTransactionPIN(request: SetPinRequest,reclaimType: String) = flow {
    emit(safeCall {
        // Matching is exact and case-sensitive, so any other string, including empty, sets a new
        // wallet PIN.
        when(reclaimType){
            "RECLAIM_WITH_PIN"->ppiApi.recoverWithPin(request, "1")
            "RECLAIM_WITH_RESET"->ppiApi.resetPinRecovery(request, "1")
            else-> ppiApi.setWalletPin(request, "1")
        }
    })
}
