/*
 * Turns a Retrofit reply to a user-info request into a single call of the stored two-argument
 * function, passing a boolean success flag and the raw response. A network failure or a null
 * response gives false and null; an HTTP reply gives true only when it is successful, has a body
 * and that body's status is 100.
 */
package app.account.password;

import app.model2.BaseResponse;
import app.model2.UserInfoResponse;

import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PasswordCallback implements Callback<UserInfoResponse> {
    public final Function2 onResult;

    public PasswordCallback(@org.jetbrains.annotations.NotNull()
                               Function2 onResult) {
        this.onResult = onResult;
    }

    @Override
    public void onFailure(@org.jetbrains.annotations.NotNull() 
                          Call<UserInfoResponse> call, 
                          @org.jetbrains.annotations.NotNull() 
                          Throwable t) {
        this.onResult.invoke(false, null);
    }

    @Override
    public void onResponse(@org.jetbrains.annotations.NotNull() 
                           Call<UserInfoResponse> call, @org.jetbrains.annotations.Nullable() 
                           Response<UserInfoResponse> response) {
        if (response != null) {
            BaseResponse res = response.body();
            boolean success;
            // A 2xx reply with a missing body or a status other than 100 still gives false, but
            // the response is passed on so the caller can inspect it.
            if (response.isSuccessful() && res != null && res.getStatus() == 100) {
                success = true;
                this.onResult.invoke(success, response);
            } else {
                success = false;
                this.onResult.invoke(success, response);
            }
        } else {
            this.onResult.invoke(false, null);
        }

    }
}
