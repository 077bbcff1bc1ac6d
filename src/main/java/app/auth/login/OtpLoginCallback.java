/*
 * Turns the reply to an OTP login call into a boolean plus the raw response for the caller's
 * onResult. True is passed only when HTTP succeeded, a body exists and its status equals 100. A
 * transport failure passes false with a null response.
 */
package app.auth.login;

import app.model2.BaseResponse;
import app.model2.UserInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OtpLoginCallback implements Callback<UserInfoResponse> {
    public final Function2<? super Boolean, ? super Response<UserInfoResponse>, Unit> onResult;

    public OtpLoginCallback(Function2<? super Boolean, ? super Response<UserInfoResponse>, Unit> onResult) {
        this.onResult = onResult;
    }

    @Override
    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
        if (response == null) {
            this.onResult.invoke(false, null);
        } else if (response.isSuccessful() && response.body() != null) {
            BaseResponse body = response.body();
            // Example: HTTP 200 with status 101 falls through to false, still passing the response
            // so the caller can read the body.
            if (body.getStatus() == 100) {
                this.onResult.invoke(true, response);
                return;
            }

            this.onResult.invoke(false, response);
        } else {
            this.onResult.invoke(false, response);
        }
    }

    @Override
    public void onFailure(Call<UserInfoResponse> call, Throwable t) {
        this.onResult.invoke(false, null);
    }
}
