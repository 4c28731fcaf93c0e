/*
 * Validates a joining code as a cold flow that emits one safeCall-wrapped API result per
 * collection.
 */
package app.repository

import com.garvolin.ppiwallet.network.models.request.RegistrationRequest
import kotlinx.coroutines.flow.flow

fun UserRepository.joiningCodeValidation(request: RegistrationRequest) = flow {
    emit(safeCall { ppiApi.validateJoiningCode(request, "1") })
}
