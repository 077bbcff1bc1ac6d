/*
 * Turns the reply to a one-time code request into a success flag and the response for onResult.
 * Only a successful HTTP reply whose body has status 100 counts as true; a transport failure
 * passes false with a null response.
 */
package app.auth.login;

import app.model2.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RequestOtpCallback implements Callback<BaseResponse> {
    public final Function2<? super Boolean, ? super Response<BaseResponse>, Unit> onResult;

    public RequestOtpCallback(Function2<? super Boolean, ? super Response<BaseResponse>, Unit> onResult) {
        this.onResult = onResult;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response == null) {
            this.onResult.invoke(false, null);
        } else if (response.isSuccessful() && response.body() != null) {
            BaseResponse body = response.body();
            if (body.getStatus() == 100) {
                this.onResult.invoke(true, response);
                return;
            }

            this.onResult.invoke(false, response);
        } else {
            // An error HTTP code, or a success code with no body, gives false with the response so
            // its code can still be read.
            this.onResult.invoke(false, response);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        this.onResult.invoke(false, null);
    }
}
