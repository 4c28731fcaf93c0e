/*
 * Submits a complaint in a cold flow, where each collection repeats the call and emits one result.
 */
package app.repository

import com.garvolin.ppiwallet.network.models.request.RaiseComplaintRequest
import kotlinx.coroutines.flow.flow

fun UserRepository.raiseComplaint(request: RaiseComplaintRequest) = flow {
    emit(safeCall { ppiApi.raiseComplaint(request) })
}
