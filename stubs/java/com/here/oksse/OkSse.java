// Stand-in for OkSse (com.here.oksse, not served by the registries): reads a text/event-stream over OkHttp
// on a background thread and hands its fields (id, event, data, retry, comments) to the listener.
package com.here.oksse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkSse {
    private final OkHttpClient client;

    public OkSse() {
        this(new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build());
    }

    public OkSse(OkHttpClient client) {
        this.client = client;
    }

    public ServerSentEvent newServerSentEvent(Request request, ServerSentEvent.Listener listener) {
        Stream stream = new Stream(request.newBuilder().header("Accept", "text/event-stream").build(), listener);
        Thread thread = new Thread(stream::run, "OkSse");
        thread.setDaemon(true);
        thread.start();
        return stream;
    }

    private final class Stream implements ServerSentEvent {
        private Request request;
        private final Listener listener;
        private volatile boolean closed;
        private volatile Call call;
        private long retryMillis = 3000;

        Stream(Request request, Listener listener) {
            this.request = request;
            this.listener = listener;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public void close() {
            closed = true;
            Call c = call;
            if (c != null) c.cancel();
        }

        void run() {
            while (!closed) {
                Response response = null;
                try {
                    // Each reconnection reuses the same request, or the one onPreRetry returns,
                    // and adds no Last-Event-Id header for the id last read, unlike OkSse, which
                    // sends that id so the server can resume the stream.
                    call = client.newCall(request);
                    response = call.execute();
                    if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code());
                    listener.onOpen(this, response);
                    read(new BufferedReader(new InputStreamReader(response.body().byteStream(), "UTF-8")));
                    if (!closed) listener.onClosed(this);
                    return;
                } catch (Exception e) {
                    if (closed) return;
                    if (!listener.onRetryError(this, e, response)) return;
                } finally {
                    if (response != null) response.close();
                }
                try {
                    Thread.sleep(retryMillis);
                } catch (InterruptedException e) {
                    return;
                }
                Request next = listener.onPreRetry(this, request);
                if (next != null) request = next;
            }
        }

        private void read(BufferedReader reader) throws IOException {
            String id = null, event = null;
            StringBuilder data = null;
            String line;
            while (!closed && (line = reader.readLine()) != null) {
                if (line.isEmpty()) {
                    if (data != null) listener.onMessage(this, id, event == null ? "message" : event, data.toString());
                    event = null;
                    data = null;
                    continue;
                }
                if (line.startsWith(":")) {
                    listener.onComment(this, line.substring(1).trim());
                    continue;
                }
                int colon = line.indexOf(':');
                String field = colon < 0 ? line : line.substring(0, colon);
                String value = colon < 0 ? "" : line.substring(colon + 1);
                if (value.startsWith(" ")) value = value.substring(1);
                switch (field) {
                    case "id": id = value; break;
                    case "event": event = value; break;
                    case "data":
                        if (data == null) data = new StringBuilder(value);
                        else data.append('\n').append(value);
                        break;
                    case "retry":
                        try {
                            long ms = Long.parseLong(value.trim());
                            if (listener.onRetryTime(this, ms)) retryMillis = ms;
                        } catch (NumberFormatException ignored) {
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
