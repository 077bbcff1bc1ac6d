/*
 * Sends six kinds of requests through the service from ApiClient.getService() and reports each
 * outcome to a caller-supplied two-argument function instead of returning it. Each public method
 * builds a Retrofit call and enqueues it with a private callback, so it returns at once and the
 * result arrives later through onResult. All six callbacks apply one rule: the Boolean is true
 * only for an HTTP success whose body is present with status 100. The Response is passed along
 * whenever one exists. accuracyUser also needs the shared SessionInfo to exist, for its device id.
 */
package app.accuracy;

import com.velverio.uniid.model.api.ApiService;

import app.common.session.SessionInfo;
import api.request.AccuracyRequest;
import api.request.UserInfoRequest;
import api.request.VerifyOTPSocialEmailRequest;
import api.request.VerifyOTPSocialRequest;
import app.model2.AccuracySocialResponse;
import app.model2.BaseResponse;
import app.model2.UserInfoResponse;
import app.core.main.network.api.client.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccuracyApi {
    /**
     * Shared instance; it is public and mutable, so code may assign it directly as well as through
     * setInstance.
     */
    public static AccuracyApi instance;
    public static final Companion Companion = new Companion(null);

    /**
     * Builds the instance on the first call and caches it, so later calls return the same object
     * until setInstance replaces it; after setInstance(null) the next call builds a new one.
     */
    public static final AccuracyApi getInstance() {
        return instance != null ? instance : (instance = new AccuracyApi());
    }

    public static final void setInstance(AccuracyApi accuracyApi) {
        instance = accuracyApi;
    }

    /**
     * Holds no state; its getInstance returns the same shared object as AccuracyApi.getInstance().
     */
    public static final class Companion {
        public final AccuracyApi getInstance() {
            AccuracyApi inst = AccuracyApi.getInstance();
            if (inst == null) {
                inst = new AccuracyApi();
                AccuracyApi.setInstance(inst);
            }
            return inst;
        }

        public Companion() { }

        /**
         * The marker argument is ignored; this constructor forwards to the no-argument one and is
         * the one the static field initializer uses.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Turns Retrofit's two callback paths into exactly one call of the caller's function, with a
     * Boolean and either the Response or null.
     */
    private static class AccuracyCallback implements Callback<BaseResponse> {
        private final Function2 onResult;

        AccuracyCallback(Function2 onResult) {
            this.onResult = onResult;
        }

        /**
         * Example: HTTP 200 with body status 100 gives (true, response); HTTP 200 with status 101
         * or an empty body gives (false, response); HTTP 500 gives (false, response), so the
         * caller can still read the code.
         */
        @Override public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            // A null response is reported like a transport failure, with nothing to inspect.
            if (response == null) {
                onResult.invoke(false, null);
                return;
            }
            if (response.isSuccessful()) {
                BaseResponse body = response.body();
                // HTTP success alone is not enough: the body's status must equal 100, and a
                // missing body counts as false rather than throwing.
                boolean result = body != null && body.getStatus() == 100;
                onResult.invoke(result, response);
            }
            else {
                onResult.invoke(false, response);
            }
        }

        /**
         * The Throwable is dropped, so the caller sees only (false, null) and cannot tell one
         * failure cause from another.
         */
        @Override public void onFailure(Call<BaseResponse> call, Throwable t) {
            onResult.invoke(false, null);
        }

    }

    /**
     * Same outcome rule, applied to AccuracySocialResponse bodies for accuracySocial.
     */
    private static class AccuracySocialCallback implements Callback<AccuracySocialResponse> {
        private final Function2 onResult;

        AccuracySocialCallback(Function2 onResult) {
            this.onResult = onResult;
        }

        @Override public void onResponse(Call<AccuracySocialResponse> call, Response<AccuracySocialResponse> response) {
            if (response == null) {
                onResult.invoke(false, null);
                return;
            }
            if (response.isSuccessful()) {
                AccuracySocialResponse body = response.body();
                boolean result = body != null && body.getStatus() == 100;
                onResult.invoke(result, response);
            }
            else {
                onResult.invoke(false, response);
            }
        }

        @Override public void onFailure(Call<AccuracySocialResponse> call, Throwable t) {
            onResult.invoke(false, null);
        }

    }

    /**
     * Same outcome rule for accuracySocialEmail; it differs from AccuracySocialCallback only in
     * which method enqueues it.
     */
    private static class AccuracySocialEmailCallback implements Callback<AccuracySocialResponse> {
        private final Function2 onResult;

        AccuracySocialEmailCallback(Function2 onResult) {
            this.onResult = onResult;
        }

        @Override public void onResponse(Call<AccuracySocialResponse> call, Response<AccuracySocialResponse> response) {
            if (response == null) {
                onResult.invoke(false, null);
                return;
            }
            if (response.isSuccessful()) {
                AccuracySocialResponse body = response.body();
                boolean result = body != null && body.getStatus() == 100;
                onResult.invoke(result, response);
            }
            else {
                onResult.invoke(false, response);
            }
        }

        @Override public void onFailure(Call<AccuracySocialResponse> call, Throwable t) {
            onResult.invoke(false, null);
        }

    }

    /**
     * Same outcome rule, for the UserInfoResponse of accuracyUser.
     */
    private static class AccuracyUserCallback implements Callback<UserInfoResponse> {
        private final Function2 onResult;

        AccuracyUserCallback(Function2 onResult) {
            this.onResult = onResult;
        }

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

        @Override public void onFailure(Call<UserInfoResponse> call, Throwable t) {
            onResult.invoke(false, null);
        }

    }

    /**
     * Same outcome rule, for sendOtp.
     */
    private static class SendOtpCallback implements Callback<BaseResponse> {
        private final Function2 onResult;

        SendOtpCallback(Function2 onResult) {
            this.onResult = onResult;
        }

        @Override public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            if (response == null) {
                onResult.invoke(false, null);
                return;
            }
            if (response.isSuccessful()) {
                BaseResponse body = response.body();
                boolean result = body != null && body.getStatus() == 100;
                onResult.invoke(result, response);
            }
            else {
                onResult.invoke(false, response);
            }
        }

        @Override public void onFailure(Call<BaseResponse> call, Throwable t) {
            onResult.invoke(false, null);
        }

    }

    /**
     * Same outcome rule, for verifyOtp.
     */
    private static class VerifyOtpCallback implements Callback<BaseResponse> {
        private final Function2 onResult;

        VerifyOtpCallback(Function2 onResult) {
            this.onResult = onResult;
        }

        @Override public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            if (response == null) {
                onResult.invoke(false, null);
                return;
            }
            if (response.isSuccessful()) {
                BaseResponse body = response.body();
                boolean result = body != null && body.getStatus() == 100;
                onResult.invoke(result, response);
            }
            else {
                onResult.invoke(false, response);
            }
        }

        @Override public void onFailure(Call<BaseResponse> call, Throwable t) {
            onResult.invoke(false, null);
        }

    }

    /**
     * Does not read the session; onResult gets the Boolean and the raw BaseResponse, or null when
     * no response arrived.
     */
    public final void accuracy(AccuracyRequest request, Function2<? super Boolean, ? super Response<BaseResponse>, Unit> onResult) {
        ApiClient.getService().accuracy(request).enqueue(
                new AccuracyCallback(onResult)
        );
    }

    /**
     * Sends the request together with the device id from the shared session, so SessionInfo must
     * be set up first.
     */
    public final void accuracyUser(UserInfoRequest request, Function2<? super Boolean, ? super Response<UserInfoResponse>, Unit> onResult) {
        ApiService service = ApiClient.getService();
        SessionInfo session = SessionInfo.Companion.getInstance();
        // With no session the method throws before any call is built, and onResult is never
        // invoked.
        if (session == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        service.accuracyUser(request, session.getDeviceId()).enqueue(
                new AccuracyUserCallback(onResult)
        );
    }
    public AccuracyApi() { }

    public final void accuracySocial(VerifyOTPSocialRequest request, Function2<? super Boolean, ? super Response<AccuracySocialResponse>, Unit> onResult) {
        ApiClient.getService().accuracySocial(request).enqueue(
                new AccuracySocialCallback(onResult)
        );
    }

    public final void accuracySocialEmail(VerifyOTPSocialEmailRequest request, Function2<? super Boolean, ? super Response<AccuracySocialResponse>, Unit> onResult) {
        ApiClient.getService().accuracySocialEmail(request).enqueue(
                new AccuracySocialEmailCallback(onResult)
        );
    }

    /**
     * Passes both strings to the service's verifyOTP call unchanged; no local check is made on
     * either.
     */
    public final void verifyOtp(String otp, String username, Function2<? super Boolean, ? super Response<BaseResponse>, Unit> onResult) {
        ApiClient.getService().verifyOTP(otp, username).enqueue(
                new VerifyOtpCallback(onResult)
        );
    }

    /**
     * Passes otpDestination and username to the service's sendOTP call; the outcome reaches the
     * caller only through onResult.
     */
    public final void sendOtp(String otpDestination, String username, Function2<? super Boolean, ? super Response<BaseResponse>, Unit> onResult) {
        ApiClient.getService().sendOTP(otpDestination, username).enqueue(
                new SendOtpCallback(onResult)
        );
    }

}
