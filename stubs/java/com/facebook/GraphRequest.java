/* Stand-in for the Facebook SDK (sign-in and sharing service, not rebuilt): nobody is signed in, nothing is shared. */
package com.facebook;

/** A Graph request that reaches no server: its response holds no JSON. */
public class GraphRequest {
    public interface GraphJSONArrayCallback {
        void onCompleted(org.json.JSONArray objects, GraphResponse response);
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, GraphJSONArrayCallback callback) {
        return new GraphRequest();
    }

    public GraphResponse executeAndWait() {
        return new GraphResponse(null);
    }
}
