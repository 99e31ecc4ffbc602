package uistate

/** The result of loading a list for a V4 screen: the data, or the failure that stopped it. */
sealed class UiState<out T> {
    data class Success<out T>(val data: T) : UiState<T>()
    data class Failure(val error: Throwable) : UiState<Nothing>()

    /** Runs block with the data when this is a success; returns this state for chaining. */
    inline fun onSuccess(block: (T) -> Unit): UiState<T> {
        if (this is Success) block(data)
        return this
    }

    /** Runs block with the failure's cause when this is a failure; returns this state for chaining. */
    inline fun onFailure(block: (Throwable) -> Unit): UiState<T> {
        if (this is Failure) block(error)
        return this
    }
}
