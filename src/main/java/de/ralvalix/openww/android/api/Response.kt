package de.ralvalix.openww.android.api

/**
 * The outcome of a call to the server: its value, or the exception that ended it.
 */
sealed class Response<out T> {
    data class Success<out T>(val value: T) : Response<T>()
    data class Failure(val exception: Exception) : Response<Nothing>()
}
