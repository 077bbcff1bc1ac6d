/*
 * Sends a RegisterPhonesRequest through the service together with the device id from the shared
 * SessionInfo, and reports the outcome to a caller-supplied function. The call is enqueued, so
 * registerPhones returns at once and the result arrives later through RegisterPhonesCallback.
 * Success means an HTTP success whose RegisterPhonesResponse body is present with status 100;
 * anything else is reported as false. One shared instance is created lazily by getInstance.
 */
package app.register.ui;

import com.velverio.uniid.model.api.ApiService;

import app.common.session.SessionInfo;
import api.request.RegisterPhonesRequest;
import app.model2.RegisterPhonesResponse;
import app.core.main.network.api.client.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneRegistrar {
    public static PhoneRegistrar instance;
    public static final Companion Companion = new Companion(null);

    public PhoneRegistrar() {
    }

    /**
     * Creates the instance on first use and caches it; after setInstance(null) the next call
     * builds a new one.
     */
    public static final PhoneRegistrar getInstance() {
        return instance != null ? instance : (instance = new PhoneRegistrar());
    }

    public static final void setInstance(PhoneRegistrar phoneRegistrar) {
        instance = phoneRegistrar;
    }

    public static final class Companion {
        public final PhoneRegistrar getInstance() {
            PhoneRegistrar inst = PhoneRegistrar.getInstance();
            if (inst == null) {
                inst = new PhoneRegistrar();
                PhoneRegistrar.setInstance(inst);
            }
            return inst;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static class RegisterPhonesCallback implements Callback<RegisterPhonesResponse> {
        private final Function2 onResult;

        RegisterPhonesCallback(Function2 onResult) {
            this.onResult = onResult;
        }

        /**
         * Example: HTTP 200 with status 100 gives (true, response); status 101 or an empty body
         * gives (false, response); an HTTP error passes (false, response).
         */
        @Override public void onResponse(Call<RegisterPhonesResponse> call, Response<RegisterPhonesResponse> response) {
            if (response == null) {
                onResult.invoke(false, null);
                return;
            }
            if (response.isSuccessful()) {
                RegisterPhonesResponse body = response.body();
                boolean result = body != null && body.getStatus() == 100;
                onResult.invoke(result, response);
            }
            else {
                onResult.invoke(false, response);
            }
        }

        /**
         * The Throwable is dropped, so any transport failure reaches the caller as (false, null).
         */
        @Override public void onFailure(Call<RegisterPhonesResponse> call, Throwable t) {
            onResult.invoke(false, null);
        }

    }

    public final void registerPhones(RegisterPhonesRequest request, Function2<? super Boolean, ? super Response<RegisterPhonesResponse>, Unit> onResult) {
        ApiService service = ApiClient.getService();
        SessionInfo session = SessionInfo.Companion.getInstance();
        // A missing session throws before the request is built, and onResult is never called.
        if (session == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        service.registerPhonesRequest(request, session.getDeviceId()).enqueue(
                new RegisterPhonesCallback(onResult)
        );
    }

}
