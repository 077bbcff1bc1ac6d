package zalroria.zalrirex.dagger.module;

import co.zalrirex.stream.GsonUtils;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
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
 * OkHttpClient and Retrofit instance.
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

        // The logging interceptor is added after UnzippingInterceptor, so it runs inside it. The
        // logcat preference is read only while the client is built; toggling it later does not
        // affect an existing API.
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getSendLogcat()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY logs full request and response bodies, headers included.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        // Connect, read and write each time out after 30 s here. The upload clients below use 3
        // minutes (180 s).
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        // The Gson converter uses the shared instance from GsonUtils. The Rx adapter lets API
        // methods return RxJava 2 types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.api.example")
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .build();
        return retrofit.create(AuthenticationRestApi.class);
    }

    @Singleton
    @Provides
    AuthenticationRestApi provideOauthRestApiProxy() {
        // The client setup is the same as provideOauthRestApi. Only the base URL differs: it
        // points at the proxy host.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // UnzippingInterceptor for response
        builder.addInterceptor(new UnzippingInterceptor());

        if (SharedPreferencesUtils.getSharedPreferencesUtils().getSendLogcat()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://proxy.api.example")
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

        if (SharedPreferencesUtils.getSharedPreferencesUtils().getSendLogcat()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        // These are 3-minute timeouts, six times the 30 s used by the plain API clients.
        builder.connectTimeout(3, TimeUnit.MINUTES);
        builder.readTimeout(3, TimeUnit.MINUTES);
        builder.writeTimeout(3, TimeUnit.MINUTES);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.api.example")
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .build();
        return retrofit.create(UploadFileRestApi.class);
    }

    @Singleton
    @Provides
    UploadFileRestApi provideOauthUploadFileApiProxy() {
        // This is the same as provideOauthUploadFileApi but with the proxy base URL.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // UnzippingInterceptor for response
        builder.addInterceptor(new UnzippingInterceptor());

        if (SharedPreferencesUtils.getSharedPreferencesUtils().getSendLogcat()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        builder.connectTimeout(3, TimeUnit.MINUTES);
        builder.readTimeout(3, TimeUnit.MINUTES);
        builder.writeTimeout(3, TimeUnit.MINUTES);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://proxy.api.example")
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .build();
        return retrofit.create(UploadFileRestApi.class);
    }

    @Singleton
    @Provides
    public RepositoryHolder repositoryHolder() {
        // Calls the provide method directly, so the holder gets a freshly built API, not one the
        // component may have cached.
        if (isTimeout) {
            return new RepositoryHolder(provideOauthRestApiProxy());
        } else {
            return new RepositoryHolder(provideOauthRestApi());
        }
    }

    @Singleton
    @Provides
    public UploadFileHolder uploadFileHolder() {
        // Follows the same rule for uploads: isTimeout picks the proxy host, read once when this
        // holder is built.
        if (isTimeout) {
            return new UploadFileHolder(provideOauthUploadFileApiProxy());
        } else {
            return new UploadFileHolder(provideOauthUploadFileApi());
        }
    }
}
