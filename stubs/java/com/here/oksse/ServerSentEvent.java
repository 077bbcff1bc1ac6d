// Stand-in for OkSse (com.here.oksse, not served by the registries): one server-sent-events stream.
package com.here.oksse;

import okhttp3.Request;
import okhttp3.Response;

public interface ServerSentEvent {

    interface Listener {
        void onOpen(ServerSentEvent sse, Response response);

        void onMessage(ServerSentEvent sse, String id, String event, String message);

        void onComment(ServerSentEvent sse, String comment);

        /** Return true to accept the retry time the server sent. */
        boolean onRetryTime(ServerSentEvent sse, long milliseconds);

        /** Return true to reconnect after this error. */
        boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response);

        void onClosed(ServerSentEvent sse);

        /** The request for the reconnection, or null to keep the original one. */
        Request onPreRetry(ServerSentEvent sse, Request originalRequest);
    }

    Request request();

    void close();
}
