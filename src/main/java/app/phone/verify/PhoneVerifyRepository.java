/*
 * Sends the phone verification request and reports the outcome through a callback. verifyPhone
 * enqueues the call on the ApiClient service and passes onResult to VerifyPhoneCallback, which
 * calls it once with a success flag and the response. One repository is kept in a static field,
 * created lazily by either getInstance or replaced through setInstance.
 */
package app.phone.verify;

import com.velverio.uniid.model.api.ApiService;

import api.request.VerifyOtpRequest;
import app.model2.VerifierPhoneResponse;
import app.core.main.network.api.client.ApiClient;

import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerifyRepository {
    public static PhoneVerifyRepository instance;
    public static final Companion Companion = new Companion(null);

    public static final PhoneVerifyRepository getInstance() {
        return instance != null ? instance : (instance = new PhoneVerifyRepository());
    }

    public static final void setInstance(PhoneVerifyRepository instance) {
        PhoneVerifyRepository.instance = instance;
    }

    /**
     * Returns as soon as the call is queued; the caller's request object is sent as given.
     */
    public final void verifyPhone(VerifyOtpRequest request, Function2<? super Boolean, ? super Response<VerifierPhoneResponse>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        ApiService service = ApiClient.getService();
        service.verifyPhoneRegister(request).enqueue(new VerifyPhoneCallback(onResult));
    }

    public static final class Companion {
        /**
         * Reuses the cached repository or stores a new one, as the static getInstance does.
         */
        public final PhoneVerifyRepository getInstance() {
            PhoneVerifyRepository repository;
            if ((repository = PhoneVerifyRepository.instance) == null) {
                PhoneVerifyRepository.instance = (repository = new PhoneVerifyRepository());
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
