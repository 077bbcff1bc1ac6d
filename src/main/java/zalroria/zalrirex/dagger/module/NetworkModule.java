/*
 * Four provide methods build OkHttp clients with the same interceptor order: unzipping, then the
 * local-server redirect, then optional body logging. They differ only in base URL and timeouts,
 * with 30 seconds for the authentication APIs and 3 minutes for uploads. The two holder methods
 * read the public isTimeout flag to pick the proxy-host or main-host variant, and they call the
 * provide methods directly. toLocalServer is a static interceptor shared by all four clients, and
 * it reads the system property on every request.
 */
package zalroria.zalrirex.dagger.module;

import co.zalrirex.stream.GsonUtils;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import zalroria.zalrirex.common.UnzippingInterceptor;
import zalroria.zalrirex.data.auth.RepositoryHolder;
import zalroria.zalrirex.data.auth.UploadFileHolder;
import zalroria.zalrirex.domain.AuthenticationRestApi;
import zalroria.zalrirex.domain.UploadFileRestApi;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Builds the Retrofit APIs and the holders that wrap them. Each provide method creates its own
 * OkHttpClient and Retrofit instance. The base URLs are the app's hosts unless the system property
 * karaoke.server names another (the start command and the tests point it at the local server).
 */
@Module
public class NetworkModule {

    public boolean isTimeout = false;

    @Singleton
    @Provides
    // call from RepositoryHolder
    AuthenticationRestApi provideOauthRestApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // UnzippingInterceptor for response
        builder.addInterceptor(new UnzippingInterceptor());
        // OkHttp runs application interceptors in the order they were added. The logging
        // interceptor is added after this one, so it records the URL after any rewrite to the
        // local server.
        builder.addInterceptor(NetworkModule::toLocalServer);

        // The preference is read once, while the client is built. Changing it later does not turn
        // logging on or off for this singleton API. BODY level logs the full request and response
        // bodies.
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getSendLogcat()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        // Connect, read and write each get their own 30-second limit, not a shared total.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        // If karaoke.server is set, it replaces this default host entirely, so this API and the
        // proxy variant reach the same server. Retrofit rejects a base URL whose path does not end
        // in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("karaoke.server", "https://www.api.example"))
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .build();
        return retrofit.create(AuthenticationRestApi.class);
    }

    @Singleton
    @Provides
    AuthenticationRestApi provideOauthRestApiProxy() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // UnzippingInterceptor for response
        builder.addInterceptor(new UnzippingInterceptor());
        builder.addInterceptor(NetworkModule::toLocalServer);

        if (SharedPreferencesUtils.getSharedPreferencesUtils().getSendLogcat()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        // Differs from provideOauthRestApi only in this default host.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("karaoke.server", "https://proxy.api.example"))
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .build();
        return retrofit.create(AuthenticationRestApi.class);
    }

    @Singleton
    @Provides
    // call from UploadFileHolder
    UploadFileRestApi provideOauthUploadFileApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // UnzippingInterceptor for response
        builder.addInterceptor(new UnzippingInterceptor());
        builder.addInterceptor(NetworkModule::toLocalServer);

        if (SharedPreferencesUtils.getSharedPreferencesUtils().getSendLogcat()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        // Uploads allow 180 seconds per phase, six times the limit of the authentication clients.
        builder.connectTimeout(3, TimeUnit.MINUTES);
        builder.readTimeout(3, TimeUnit.MINUTES);
        builder.writeTimeout(3, TimeUnit.MINUTES);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("karaoke.server", "https://www.api.example"))
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .build();
        return retrofit.create(UploadFileRestApi.class);
    }

    @Singleton
    @Provides
    UploadFileRestApi provideOauthUploadFileApiProxy() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // UnzippingInterceptor for response
        builder.addInterceptor(new UnzippingInterceptor());
        builder.addInterceptor(NetworkModule::toLocalServer);

        if (SharedPreferencesUtils.getSharedPreferencesUtils().getSendLogcat()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        builder.connectTimeout(3, TimeUnit.MINUTES);
        builder.readTimeout(3, TimeUnit.MINUTES);
        builder.writeTimeout(3, TimeUnit.MINUTES);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("karaoke.server", "https://proxy.api.example"))
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .build();
        return retrofit.create(UploadFileRestApi.class);
    }

    @Singleton
    @Provides
    public RepositoryHolder repositoryHolder() {
        if (isTimeout) {
            // This is a plain Java call, so the holder receives a freshly built API with its own
            // OkHttp client, separate from the @Singleton instance Dagger injects elsewhere.
            return new RepositoryHolder(provideOauthRestApiProxy());
        } else {
            return new RepositoryHolder(provideOauthRestApi());
        }
    }

    /**
     * The upload URLs are absolute (data{N}.media-upload.example), and so are the search-suggestion
     * service's and the academy/store product lists' (*.singapp.example): when the system property
     * karaoke.server is set, such a request goes to that server instead, path and query kept.
     */
    static Response toLocalServer(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Because the property is read per request, setting or clearing it at runtime affects the
        // next call without rebuilding any client.
        String server = System.getProperty("karaoke.server");
        // When the property is unset, or the host matches none of the three patterns, the request
        // passes through unchanged.
        if (server != null && (request.url().host().endsWith(".media-upload.example")
                || request.url().host().endsWith(".singapp.example")
                || request.url().host().equals("suggestqueries.google.com"))) {
            // HttpUrl.get throws IllegalArgumentException if the property is not an http or https
            // URL. Only scheme, host and port are copied. For example, if the property names an
            // http server with no explicit port, an https request on 443 leaves on port 80,
            // because HttpUrl reports the scheme's default port.
            HttpUrl base = HttpUrl.get(server);
            request = request.newBuilder().url(request.url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build();
        }
        return chain.proceed(request);
    }

    @Singleton
    @Provides
    public UploadFileHolder uploadFileHolder() {
        if (isTimeout) {
            // This uses the same selection as repositoryHolder, and each variant is built fresh by
            // a direct call rather than taken from Dagger's cache.
            return new UploadFileHolder(provideOauthUploadFileApiProxy());
        } else {
            return new UploadFileHolder(provideOauthUploadFileApi());
        }
    }
}
