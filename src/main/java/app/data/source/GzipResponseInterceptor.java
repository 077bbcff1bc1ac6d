/*
 * Decompresses gzip HTTP responses inside the OkHttp chain. intercept forwards the request and
 * checks Content-Encoding. Only the exact value "gzip" goes on to unzip. unzip wraps the body
 * source in a GzipSource, drops Content-Encoding and Content-Length, and rebuilds the response
 * with the same Content-Type and an unknown length. Any other response is returned untouched.
 */
package app.data.source;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealResponseBody;

import okio.GzipSource;
import okio.Okio;

public class GzipResponseInterceptor implements Interceptor {
    private Response unzip(Response response) throws IOException {

        // A response without a body is returned as is.
        if (response.body() == null) {
            return response;
        }

        // Inflation is lazy: bytes are decompressed only as the caller reads the new body.
        GzipSource responseBody = new GzipSource(response.body().source());
        Headers.Builder headersBuilder = response.headers().newBuilder();
        headersBuilder.removeAll("Content-Encoding");
        // The old length described the compressed bytes and the inflated size is not known, so the
        // new body is given -1.
        headersBuilder.removeAll("Content-Length");

        Headers headers = headersBuilder.build();
        String contentType = response.header("Content-Type");
        long contentLength = -1L;
        Response.Builder osBuilder = response.newBuilder();
        osBuilder.headers(headers);
        osBuilder.body(new RealResponseBody(contentType, contentLength, Okio.buffer(responseBody)));
        return osBuilder.build();
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String contentEncoding = response.header("Content-Encoding");

        // The match is exact and case-sensitive, so a value such as "GZIP" or "gzip, br" returns
        // the response still compressed.
        if (contentEncoding == null || !contentEncoding.equals("gzip")) {
            return response;
        }

        return unzip(response);
    }
}
