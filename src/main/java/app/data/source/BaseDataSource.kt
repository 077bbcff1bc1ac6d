/*
 * Wraps suspend Retrofit calls so callers get a Resource instead of a Response or a thrown
 * exception. getResult and getDownloadResult run the call and map a usable body to a success
 * variant. Otherwise they parse the error body through getResultFailure, and exceptions become an
 * Error with blank fields. retryIO reruns a Resource-producing block with growing delays and stops
 * early only on Success or Empty.
 */
package app.data.source

import app.data.firebase.Resource
import kotlinx.coroutines.delay
import org.json.JSONObject
import org.slf4j.LoggerFactory
import retrofit2.Response
import java.io.IOException

/**
 * Base data source class with error & exception handling
 */
abstract class BaseDataSource {
    private fun <T> getResultFailure(): Resource<T> {
        return Resource.Error(errorId = "", message = "", code = null, errors = null)
    }

    /**
     * A missing error body is read as "{}". The else branch expects the body to hold a nested
     * "error" object.
     */
    private fun <T> getResultFailure(response: Response<T>): Resource<T> {
        val error = response.errorBody()?.string() ?: "{}"
        LoggerFactory.getLogger(BaseDataSource::class.java).debug("HTTP request error: $error")
        // optString returns "" for an absent key, so a blank description selects the nested format
        // below.
        val txt = JSONObject(error).optString("error_description")
        // Two error body formats: a flat { "error", "error_description" } or a nested "error" object
        return if (!txt.isBlank()) {
            val jo = JSONObject(error)
            val errorId = ""
            val errorCode = jo.optString("error")
            val phrase = jo.optString("error_description")
            Resource.Error(errorId = errorId, code = errorCode, message = phrase, errors = null)
        } else {
            val errorId: String
            val errorCode: String
            val message: String
            val jo = JSONObject(error)
            val error = jo.getJSONObject("error")
            errorId = error.optString("error_id")
            errorCode = error.optString("code")
            message = error.optString("message")
            // optJSONArray gives null when "errors" is absent or not an array, so errors may be
            // null.
            val errorTxt = error.optJSONArray("errors")
            Resource.Error(errorId = errorId, code = errorCode, message = message, errors = errorTxt)
        }
    }

    /**
     * Unlike getResult, any non-null body becomes Resource.Data regardless of HTTP status, and a
     * null body always goes to error parsing.
     */
    suspend fun <T> getDownloadResult(call: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = call()
            val body = response.body()
            // Success
            if (body != null) {
                Resource.Data(body)
            } else {
                getResultFailure<T>(response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Both exception kinds yield an Error with empty fields; they differ only in code
            // being "" versus null.
            if (e is IOException) {
                Resource.Error(
                    errorId = "",
                    code = "",
                    message = "",
                    errors = null
                )
            } else {
                getResultFailure<T>()
            }
        }
    }

    suspend fun <T> getResult(call: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                val body = response.body()
                // Success
                if (body != null) {
                    return Resource.Success(body)
                } else if (response.code() == 204) {
                    return Resource.Empty()
                }
            }
            getResultFailure(response)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException) {
                Resource.Error(
                    errorId = "",
                    code = "",
                    message = "",
                    errors = null
                )
            } else {
                getResultFailure<T>()
            }
        }
    }

    /**
     * Handle network delays by Retry IOExceptions
     */
    suspend fun <T> retryIO(
        times: Int = 3,
        initialDelay: Long = 100, // 0.1 second
        maxDelay: Long = 1000, // 1 second
        factor: Double = 2.0,
        block: suspend () -> Resource<T>
    ): Resource<T> {
        var currentDelay = initialDelay
        repeat(times - 1) { // 1st try + 2 retries
            try {
                val result = block()
                if (result is Resource.Success || result is Resource.Empty) return result
            } catch (e: IOException) {
                e.printStackTrace()
                // you can log an error here and/or make a more finer-grained
                // analysis of the cause to see if retry is needed
            }
            delay(currentDelay)
            // The cap applies once the delay grows past maxDelay; for example, 800 × 2 = 1600
            // becomes 1000.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // The last result is returned whatever its variant, and an IOException thrown here is not
        // caught.
        return block() // last 3rd try
    }

    companion object {

    }
}
