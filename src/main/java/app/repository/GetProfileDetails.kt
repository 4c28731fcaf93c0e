/*
 * Fetches profile details through whoProfile, passing the stored request plus a fixed second
 * argument.
 */
package app.repository

import com.garvolin.ppiwallet.network.models.request.GetProfileRequest
import kotlinx.coroutines.flow.flow

class GetProfileDetails(
    private val repository: UserRepository,
    private val request: GetProfileRequest
) {
    /**
     * Emits one value per collection.
     */
    operator fun invoke() = flow {
        emit(repository.safeCall { repository.ppiApi.whoProfile(request,"1") })
    }
}
