/*
 * Replaces the chain's timeouts one by one whenever the matching header is present, then proceeds
 * with a request rebuilt without those headers.
 */
package app.di

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Overrides the chain timeouts per request from the CONNECT_TIMEOUT, READ_TIMEOUT and
 * WRITE_TIMEOUT headers (values in minutes) and strips those headers before proceeding.
 */
class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Starting from the chain's current values (30 s from AppModule) keeps every timeout whose
        // header is absent.
        var connectTimeout: Int = chain.connectTimeoutMillis()
        var readTimeout: Int = chain.readTimeoutMillis()
        var writeTimeout: Int = chain.writeTimeoutMillis()
        val builder = request.newBuilder()
        val connectNew = request.header(CONNECT_TIMEOUT)
        if (connectNew != null) {
            // For example, the header value "2" becomes 120000 ms, and "0" means no timeout in
            // OkHttp. A non-integer value makes parseInt throw NumberFormatException out of
            // intercept, and values above 35791 minutes exceed Int range when converted.
            connectTimeout = TimeUnit.MINUTES.toMillis(Integer.parseInt(connectNew).toLong()).toInt()
            // The header is removed so that it controls the client only and is never sent to the
            // server.
            builder.removeHeader(CONNECT_TIMEOUT)
        }
        val readNew = request.header(READ_TIMEOUT)
        if (readNew != null) {
            readTimeout = TimeUnit.MINUTES.toMillis(Integer.parseInt(readNew).toLong()).toInt()
            builder.removeHeader(READ_TIMEOUT)
        }
        val writeNew = request.header(WRITE_TIMEOUT)
        if (writeNew != null) {
            writeTimeout = TimeUnit.MINUTES.toMillis(Integer.parseInt(writeNew).toLong()).toInt()
            builder.removeHeader(WRITE_TIMEOUT)
        }
        val newRequest = builder.build()
        // Each with...Timeout call returns a new chain, so the changed timeouts apply only to this
        // request.
        return chain
            .withConnectTimeout(connectTimeout,TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeout,TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeout,TimeUnit.MILLISECONDS)
            .proceed(newRequest)
    }

    companion object {
        private const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        private const val READ_TIMEOUT = "READ_TIMEOUT"
        private const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
    }
}
