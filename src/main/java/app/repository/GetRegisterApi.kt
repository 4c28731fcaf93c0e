/*
 * Calls register with the stored request and a constant second argument inside safeCall, emitting
 * the single result.
 */
package app.repository

import com.garvolin.ppiwallet.network.models.request.RegistrationRequest
import kotlinx.coroutines.flow.flow

class GetRegisterApi(
    private val repository: UserRepository,
    private val request: RegistrationRequest
) {
    operator fun invoke() = flow {
        emit(repository.safeCall { repository.ppiApi.register(request,"1") })
    }
}
