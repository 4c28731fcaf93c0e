package state

/**
 * The state of one server call as a screen observes it: Loading while it runs, then Success with
 * the parsed body or Failure with a message.
 */
sealed class UiState<T>(@JvmField val data: T? = null, @JvmField val message: String? = null) {
    class Success<T>(data: T?) : UiState<T>(data)
    class Failure<T>(message: String?) : UiState<T>(message = message)
    class Loading<T> : UiState<T>()
}
