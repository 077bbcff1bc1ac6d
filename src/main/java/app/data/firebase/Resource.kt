package app.data.firebase

import org.json.JSONArray

/**
 * Result of a network or database call: data, an empty body, an error or a load in progress.
 * Data (a body read without a status check) is a kind of Success, DataError a kind of Error.
 */
sealed class Resource<T> {
    open class Success<T>(val data: T) : Resource<T>()
    class Data<T>(data: T) : Success<T>(data)
    class Empty<T> : Resource<T>()
    class Loading<T>(val data: T? = null) : Resource<T>()
    open class Error<T>(
        val errorId: String? = null,
        val message: String? = null,
        val code: String? = null,
        val errors: JSONArray? = null,
        val title: String? = null
    ) : Resource<T>()
    class DataError<T>(val errM: Any?) : Error<T>(message = errM?.toString())
}
