/*
 * Sends a LoginRequest through the service's findUserName call and reports the outcome to a
 * caller-supplied function, using one lazily created shared instance. The call also carries the
 * latitude, longitude, OS and device strings, a fixed "MOBILE" string, and the device id from the
 * shared SessionInfo. The call is enqueued, so findUsername returns at once. The Boolean given to
 * the caller is true only for an HTTP success whose body is present with status 100.
 */
package app.login.ui;

import com.velverio.uniid.model.api.ApiService;

import app.common.session.SessionInfo;
import api.request.LoginRequest;
import app.model2.UserInfoResponse;
import app.core.main.network.api.client.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UsernameFinder {
    public static UsernameFinder instance;
    public static final Companion Companion = new Companion(null);

    /**
     * Creates the instance on first use; setInstance can replace or clear it, and the next call
     * then builds a new one.
     */
    public static final UsernameFinder getInstance() {
        return instance != null ? instance : (instance = new UsernameFinder());
    }

    public static final void setInstance(UsernameFinder usernameFinder) {
        instance = usernameFinder;
    }

    public static final class Companion {
        public final UsernameFinder getInstance() {
            UsernameFinder inst = UsernameFinder.getInstance();
            if (inst == null) {
                inst = new UsernameFinder();
                UsernameFinder.setInstance(inst);
            }
            return inst;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static class FindUsernameCallback implements Callback<UserInfoResponse> {
        private final Function2 onResult;

        FindUsernameCallback(Function2 onResult) {
            this.onResult = onResult;
        }

        /**
         * Example: HTTP 200 with status 100 gives (true, response); an empty body or another
         * status gives (false, response); an HTTP error also passes its Response.
         */
        @Override public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
            if (response == null) {
                onResult.invoke(false, null);
                return;
            }
            if (response.isSuccessful()) {
                UserInfoResponse body = response.body();
                boolean result = body != null && body.getStatus() == 100;
                onResult.invoke(result, response);
            }
            else {
                onResult.invoke(false, response);
            }
        }

        /**
         * The Throwable is discarded; any transport failure reaches the caller as (false, null).
         */
        @Override public void onFailure(Call<UserInfoResponse> call, Throwable t) {
            onResult.invoke(false, null);
        }

    }

    public UsernameFinder() {
    }

    /**
     * lat and lon arrive as strings and are passed on unchanged, with no parsing or range check
     * here.
     */
    public final void findUsername(LoginRequest request, String lat, String lon, String OS, String device, Function2<? super Boolean, ? super Response<UserInfoResponse>, Unit> onResult) {
        ApiService service = ApiClient.getService();
        SessionInfo session = SessionInfo.Companion.getInstance();
        // Without a session this throws before any request is sent, and onResult is never called.
        if (session == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        service.findUserName(lat, lon, OS, device, "MOBILE", request, session.getDeviceId()).enqueue(
                new FindUsernameCallback(onResult)
        );
    }

}
