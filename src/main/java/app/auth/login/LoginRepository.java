/*
 * Starts the login network calls: requesting a one-time code, logging in with that code, and
 * logging in with a password. Each method checks its arguments, builds a request object, and
 * enqueues the call on the service from ApiClient. It then hands the caller's onResult to a
 * callback class that turns the reply into a success flag. Both login calls also send the device
 * id and user agent read from the shared SessionInfo, so those should be filled in first or empty
 * strings are sent. One repository is cached in a static field, created lazily by either
 * getInstance and replaceable through setInstance.
 */
package app.auth.login;

import com.velverio.uniid.model.api.ApiService;

import api.request.OtpLoginRequest;
import api.request.OtpRequest;
import api.request.PasswordLoginRequest;
import app.common.session.SessionInfo;
import app.model2.BaseResponse;
import app.model2.UserInfoResponse;
import app.core.main.network.api.client.ApiClient;

import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginRepository {
    /**
     * Shared by the static getInstance, Companion.getInstance and setInstance; whichever of the
     * two getters runs first creates the repository.
     */
    public static LoginRepository instance;
    public static final Companion Companion = new Companion(null);

    public static final LoginRepository getInstance() {
        return instance != null ? instance : (instance = new LoginRepository());
    }

    public static final void setInstance(LoginRepository instance) {
        LoginRepository.instance = instance;
    }

    /**
     * Returns as soon as the call is queued; onResult runs later through RequestOtpCallback, with
     * true only for an accepted reply.
     */
    public final void requestOtp(String checkerCode, String username, Function2<? super Boolean, ? super Response<BaseResponse>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(checkerCode, "checkerCode");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        ApiService service = ApiClient.getService();
        service.requestOTPLogin(new OtpRequest(checkerCode, username)).enqueue(new RequestOtpCallback(onResult));
    }

    public final void loginWithOtp(String lat, String lon, String address, String checkerCode, String otp, Function2<? super Boolean, ? super Response<UserInfoResponse>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lon, "lon");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(checkerCode, "checkerCode");
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        ApiService service = ApiClient.getService();
        OtpLoginRequest request = new OtpLoginRequest(checkerCode, otp);
        SessionInfo session = SessionInfo.Companion.getInstance();
        if (session == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            // Device id and user agent start as empty strings in SessionInfo and are only filled
            // by readDeviceId and loadUserAgent, so calling this earlier sends empty values.
            String deviceId = session.getDeviceId();
            session = SessionInfo.Companion.getInstance();
            if (session == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                String userAgent = session.getUserAgent();
                // lat, lon and address travel as separate arguments beside the request body, and
                // the reply goes to OtpLoginCallback.
                service.loginByOTP(lat, lon, address, request, deviceId, userAgent).enqueue(new OtpLoginCallback(onResult));
            }
        }
    }

    public final void loginWithPassword(String lat, String lon, String address, String checkerCode, String password, String clientId, Function2<? super Boolean, ? super Response<UserInfoResponse>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lon, "lon");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(checkerCode, "checkerCode");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        ApiService service = ApiClient.getService();
        // clientId travels inside the body here, unlike the OTP login request, which carries only
        // the checker code and the code.
        PasswordLoginRequest request = new PasswordLoginRequest(checkerCode, password, clientId);
        SessionInfo session = SessionInfo.Companion.getInstance();
        if (session == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            String deviceId = session.getDeviceId();
            session = SessionInfo.Companion.getInstance();
            if (session == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                String userAgent = session.getUserAgent();
                // Same argument order as the OTP login; the reply goes to PassLoginCallback.
                service.loginByPass(lat, lon, address, request, deviceId, userAgent).enqueue(new PassLoginCallback(onResult));
            }
        }
    }

    public static final class Companion {
        /**
         * Same lazy creation as the static getInstance: reuses the stored repository or creates
         * one and stores it.
         */
        public final LoginRepository getInstance() {
            LoginRepository repository;
            if ((repository = LoginRepository.instance) == null) {
                LoginRepository.instance = (repository = new LoginRepository());
            }

            return repository;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
