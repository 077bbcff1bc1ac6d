// Stand-in for Firebase Functions (not served by any registry). Callables are answered by the
// local server: the call POSTs {"data": ...} to <server>/functions/<name> and reads {"result": ...},
// the callable protocol. The server is the system property "karaoke.server" (the start and the
// tests set it to the local server); without it, the placeholder host below, which does not resolve.
package com.google.firebase.functions;

public class FirebaseFunctions {
    static final String DEFAULT_SERVER = "https://functions.firebase.example";
    private static FirebaseFunctions instance;

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) instance = new FirebaseFunctions();
        return instance;
    }

    String baseUrl() {
        return System.getProperty("karaoke.server", DEFAULT_SERVER) + "/functions/";
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }
}
