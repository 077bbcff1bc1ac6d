// Stand-in for Firebase Functions (not served): one callable, called over HTTP on a worker thread.
// Like the real client, it names the signed-in Firebase user, if any (Authorization: Bearer <uid>;
// the uid stands in for the ID token).
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class HttpsCallableReference {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private final FirebaseFunctions functions;
    private final String name;
    private long timeoutMillis = 70000;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public void setTimeout(long timeout, TimeUnit unit) {
        timeoutMillis = unit.toMillis(timeout);
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }

    public Task<HttpsCallableResult> call(Object data) {
        TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        String body = "{\"data\":" + encode(data) + "}";
        EXECUTOR.execute(() -> {
            try {
                source.setResult(new HttpsCallableResult(post(body)));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private static String encode(Object data) {
        if (data == null) return "null";
        if (data instanceof JSONObject || data instanceof JSONArray) return data.toString();
        return new Gson().toJson(data);
    }

    private Object post(String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(functions.baseUrl() + name).openConnection();
        connection.setConnectTimeout((int) timeoutMillis);
        connection.setReadTimeout((int) timeoutMillis);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) connection.setRequestProperty("Authorization", "Bearer " + user.getUid());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) text.write(buffer, 0, n);
            in.close();
        }
        String response = text.toString("UTF-8");
        // Unlike Firebase, which fails the task with a FirebaseFunctionsException carrying an
        // error code, this stub fails it with a plain Exception whose message is "INTERNAL: "
        // followed by the HTTP status and the response body, whatever that status is.
        if (code >= 400) throw new Exception("INTERNAL: " + code + " " + response);
        JsonObject json = JsonParser.parseString(response).getAsJsonObject();
        JsonElement result = json.get("result");
        if (result == null || result.isJsonNull()) return null;
        if (result.isJsonPrimitive() && result.getAsJsonPrimitive().isString()) return result.getAsString();
        return new Gson().fromJson(result, Object.class);
    }
}
