/*
 * Sends accuracy requests to either the social or the email endpoint of the shared ApiService and
 * reports each outcome through a caller-supplied two-argument function. Each request enqueues an
 * asynchronous Retrofit call with a callback object that turns the reply into a success flag plus
 * the raw response. The flag is true only when the HTTP reply is successful and its body carries
 * status 100. One shared repository is kept in a static field and created on first use by
 * getInstance or by the companion's getOrCreate.
 */
package accuracy.social;

import api.request.AccuracyRequest;
import app.model2.BaseResponse;
import app.core.main.network.api.client.ApiClient;
import com.velverio.uniid.model.api.ApiService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends social accuracy requests and reports whether the server answered with status 100.
 */
public final class AccuracyRepository {

    public static final Companion Companion = new Companion(null);
    public static AccuracyRepository instance;

    /**
     * Returns the stored instance, creating and storing one on first use; setInstance can replace
     * it, including with null, after which the next call creates a fresh one.
     */
    public static final AccuracyRepository getInstance() {
        return instance != null ? instance : (instance = new AccuracyRepository());
    }

    public static final void setInstance(AccuracyRepository instance) {
        AccuracyRepository.instance = instance;
    }

    /**
     * Returns at once, and onResult runs later when the call completes: (true, response) only for
     * an HTTP success whose body status is 100, (false, response) for any other reply, and (false,
     * null) when no reply arrives.
     */
    public final void requestSocialAccuracy(AccuracyRequest request, Function2<? super Boolean, ? super Response<BaseResponse>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        ApiService service = ApiClient.getService();
        service.requestAccuracySocial(request).enqueue(new SocialCallback(onResult));
    }

    /**
     * Same result contract as requestSocialAccuracy, but it uses the email endpoint and
     * EmailCallback.
     */
    public final void requestSocialAccuracyByEmail(AccuracyRequest request, Function2<? super Boolean, ? super Response<BaseResponse>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        ApiService service = ApiClient.getService();
        service.requestAccuracySocialEmail(request).enqueue(new EmailCallback(onResult));
    }


    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Delegates to getInstance, which creates and stores the instance on first use.
         */
        public final AccuracyRepository getOrCreate() {
            AccuracyRepository instance = getInstance();
            if (instance == null) {
                instance = new AccuracyRepository();
                setInstance(instance);
            }
            return instance;
        }
    }


    /**
     * Adapts Retrofit's callback to the (success, response) function, which is stored as a raw
     * Function2 and invoked with a Boolean and the response.
     */
    public static final class SocialCallback implements Callback<BaseResponse> {
        public final Function2 onResult;

        public SocialCallback(Function2 onResult) {
            this.onResult = onResult;
        }

        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            // A transport failure has no response to pass, so the caller receives null alongside
            // false.
            onResult.invoke(false, null);
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            if (response != null) {
                boolean isSuccess;
                // For example, HTTP 200 with body status 100 gives true, while HTTP 200 with
                // status 0 or an HTTP 500 gives false but still hands over the response for
                // inspection.
                if (response.isSuccessful()) {
                    BaseResponse body = response.body();
                    // status 100 marks a successful request
                    if (body != null && body.getStatus() == 100) {
                        isSuccess = true;
                        onResult.invoke(isSuccess, response);
                        return;
                    }
                }
                isSuccess = false;
                onResult.invoke(isSuccess, response);
                return;
            }
            // A null response is reported like a transport failure.
            onResult.invoke(false, null);
        }
    }

    /**
     * Uses the same status-100 rule as SocialCallback and is attached to the email endpoint's
     * calls.
     */
    public static final class EmailCallback implements Callback<BaseResponse> {
        public final Function2 onResult;

        public EmailCallback(Function2 onResult) {
            this.onResult = onResult;
        }

        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            onResult.invoke(false, null);
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            if (response != null) {
                boolean isSuccess;
                if (response.isSuccessful()) {
                    BaseResponse body = response.body();
                    // status 100 marks a successful request
                    if (body != null && body.getStatus() == 100) {
                        isSuccess = true;
                        onResult.invoke(isSuccess, response);
                        return;
                    }
                }
                isSuccess = false;
                onResult.invoke(isSuccess, response);
                return;
            }
            onResult.invoke(false, null);
        }
    }

}
