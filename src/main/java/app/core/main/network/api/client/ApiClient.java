package app.core.main.network.api.client;

import com.velverio.uniid.model.api.ApiService;

import app.common.session.RetrofitProvider;

/** The sign-in SDK's API service, on RetrofitProvider's Retrofit. */
public final class ApiClient {
    private ApiClient() {
    }

    public static ApiService getService() {
        return RetrofitProvider.INSTANCE.getRetrofit().create(ApiService.class);
    }
}
