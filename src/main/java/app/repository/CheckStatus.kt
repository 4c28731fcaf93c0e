/*
 * Runs a status check with the constructor's request and emits safeCall's result as one flow
 * value.
 */
package app.repository

import com.garvolin.ppiwallet.network.models.request.CheckStatusRequest
import kotlinx.coroutines.flow.flow

class CheckStatus(
    private val repository: UserRepository,
    private val request: CheckStatusRequest
) {
    operator fun invoke() = flow {
        emit(repository.safeCall { repository.ppiApi.checkStatus(request) })
    }
}
