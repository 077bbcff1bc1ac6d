/*
 * Base class for repositories that call the authentication and upload REST APIs and can move to
 * other API instances. The constructor takes the first APIs from the two holders and starts a
 * self-rescheduling check on a Handler. handleResponseError marks that a response arrived, which
 * stops that check, and turns failed responses into ApiErrorException. Both the check and some
 * failures set NetworkModule's isTimeout flag and re-read the APIs from its holders, so subclasses
 * should read the protected fields at call time rather than keep copies.
 */
package zalroria.zalrirex.data.auth;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;

import retrofit2.Response;

import zalroria.zalrirex.dagger.AppComponent;
import zalroria.zalrirex.dagger.DaggerAppComponent;
import zalroria.zalrirex.dagger.module.NetworkModule;
import zalroria.zalrirex.data.auth.error.ApiErrorException;
import zalroria.zalrirex.data.auth.error.ErrorResponse;
import zalroria.zalrirex.domain.AuthenticationRestApi;
import zalroria.zalrirex.domain.UploadFileRestApi;

public abstract class AuthRepository {
    /**
     * Set only by handleResponseError and never reset here; once true, the check stops on its next
     * run.
     */
    boolean isHandleResponse;
    /**
     * Set at construction and never updated in this class, so the 6000 ms window is measured from
     * construction.
     */
    protected long lastTimeCallApi = new Date().getTime();
    protected AuthenticationRestApi authenticationRestApi;
    protected UploadFileRestApi uploadFileRestApi;
    /**
     * new Handler() binds to the constructing thread's Looper, so the repository must be built on
     * a thread that has one.
     */
    private Handler syncCheckTimeoutHandler = new Handler();

    public AuthRepository(RepositoryHolder repositoryHolder, UploadFileHolder uploadFileHolder) {
        this.authenticationRestApi = repositoryHolder.getAuthenticationRestApi();
        this.uploadFileRestApi = uploadFileHolder.getUploadFileRestApi();
        // Polls every second; after 6 seconds without a handled response, switches to the timeout APIs
        syncCheckTimeoutHandler.post(new Runnable() {
            @Override
            public void run() {
                long currentTime = new Date().getTime();
                if (currentTime - lastTimeCallApi > 6000 && !isHandleResponse) {
                    DaggerAppComponent.builder();
                    NetworkModule networkModule = AppComponent.Builder.networkModule;
                    // The flag is set before the holder methods are called, so what they return
                    // can depend on it.
                    networkModule.isTimeout = true;
                    authenticationRestApi = networkModule.repositoryHolder().getAuthenticationRestApi();
                    uploadFileRestApi = networkModule.uploadFileHolder().getUploadFileRestApi();
                    // Stops polling after the switch. Example: built at 0 ms, the run near 6000 ms
                    // sees no more than 6000 and reschedules, so the switch happens on the run
                    // near 7000 ms.
                    syncCheckTimeoutHandler.removeCallbacks(this);
                } else if (isHandleResponse) {
                    syncCheckTimeoutHandler.removeCallbacks(this);
                } else {
                    syncCheckTimeoutHandler.postDelayed(this, 1000);
                }
            }
        });
    }

    protected void handleResponseError(Response response) {
        isHandleResponse = true;
        // A successful response returns with nothing thrown.
        if (!response.isSuccessful()) {
            try {
                // A null error body or a body parsed to null gives a NullPointerException, which
                // is caught below.
                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                // Being a RuntimeException, this is not caught by the handlers below and reaches
                // the caller.
                throw new ApiErrorException(response.code(), errorResponse.getMessage());
            } catch (UnknownHostException e) {
                DaggerAppComponent.builder();
                NetworkModule networkModule = AppComponent.Builder.networkModule;
                networkModule.isTimeout = true;
                authenticationRestApi = networkModule.repositoryHolder().getAuthenticationRestApi();
                uploadFileRestApi = networkModule.uploadFileHolder().getUploadFileRestApi();
            } catch (SocketTimeoutException e) {
                DaggerAppComponent.builder();
                NetworkModule networkModule = AppComponent.Builder.networkModule;
                networkModule.isTimeout = true;
                authenticationRestApi = networkModule.repositoryHolder().getAuthenticationRestApi();
                uploadFileRestApi = networkModule.uploadFileHolder().getUploadFileRestApi();
                throw new ApiErrorException(response.code(), response.message());
            } catch (IOException | NullPointerException | JsonSyntaxException e) {
                throw new ApiErrorException(response.code(), response.message());
            }
        }
    }
}
