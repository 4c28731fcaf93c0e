/*
 * Sends the complaint-status request given at construction through the repository's API and emits
 * the outcome.
 */
package app.repository

import com.garvolin.ppiwallet.network.models.request.CheckComplaintStatusRequest
import kotlinx.coroutines.flow.flow

class CheckComplaintStatus(
    private val repository: UserRepository,
    private val request: CheckComplaintStatusRequest
) {
    /**
     * The flow is cold, so the call runs again on each collection.
     */
    operator fun invoke() = flow {
        emit(repository.safeCall { repository.ppiApi.checkComplaintStatus(request) })
    }
}
