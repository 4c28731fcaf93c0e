package app.repository

import app.interceptor.PpiApi
import retrofit2.Response
import state.UiState

/**
 * The app's one way to the wallet server: the use cases in this package call the API through
 * safeCall, which turns every reply into a UiState.
 */
class UserRepository(val ppiApi: PpiApi) {

    /**
     * A 2xx reply becomes Success with its body; any other code (the interceptor's 999 included)
     * becomes Failure with the reply's message, or its error body when there is no message.
     */
    suspend fun <T> safeCall(call: suspend () -> Response<T>): UiState<T> = try {
        val response = call()
        if (response.isSuccessful) {
            UiState.Success(response.body())
        } else {
            UiState.Failure(response.message().ifEmpty { response.errorBody()?.string() })
        }
    } catch (e: Exception) {
        UiState.Failure(e.message)
    }
}
