/*
 * Supplies the app's Room database, Firebase handle, settings store, HTTP stack, Retrofit service
 * and an IO coroutine scope to the Dagger graph. The two OkHttp clients add the same interceptors
 * in the same order and differ only in logging level. provideRetrofit picks one of them from a
 * settings flag. Application interceptors run in the order they are added, so the request passes
 * through header rebuild, logging, gzip handling, timeout override and then the local-server host
 * rewrite. As a result, logging sees the original host and the timeout headers before they are
 * removed.
 */
package app.di

import android.app.Application
import androidx.room.Room
import app.common.animation.SettingsStore
import app.data.source.GzipResponseInterceptor
import com.google.firebase.database.FirebaseDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import zalroria.zalrirex.ikarasdk.core.api.RetrofitService
import zalroria.zalrirex.ikarasdk.core.data.AppDatabase
import co.zalrirex.stream.GsonUtils

@Module
class AppModule {

    /**
     * Every run opens the same database file. With fallbackToDestructiveMigration, a schema
     * version change without a matching migration drops and recreates the tables, so stored rows
     * are lost.
     */
    @Singleton
    @Provides
    fun provideDb(app: Application): AppDatabase =
        Room.databaseBuilder(app, AppDatabase::class.java, "sample_sdk.db")
            .fallbackToDestructiveMigration()
            .build()

    @Singleton
    @Provides
    @JvmName("provideFirebaseDatabase\$zalrirex_sdk_yokaraRelease")
    internal fun provideFirebaseDatabase() =
        FirebaseDatabase.getInstance()

    @Singleton
    @Provides
    @JvmName("provideSpUtil\$zalrirex_sdk_yokaraRelease")
    internal fun provideSpUtil(app: Application) = SettingsStore(app)

    /**
     * Rebuilds the request without changing it and passes it on. This provider is unscoped, so
     * each call creates a new interceptor.
     */
    @Provides
    fun provideDefaultHeadersInterceptor() =
        Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().build())
        }

    @Provides
    fun provideLoggingInterceptorNone() =
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

    @Provides
    fun provideLoggingInterceptorBody() =
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

    @Singleton
    @Provides
    fun provideUnzippingHeadersInterceptor() = GzipResponseInterceptor()

    @Singleton
    @Provides
    fun provideOkHttp(): OkHttpClient {
        // The order of these addInterceptor calls is the order of execution for every request.
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(provideDefaultHeadersInterceptor())
        builder.addInterceptor(provideLoggingInterceptorNone())
        builder.addInterceptor(provideUnzippingHeadersInterceptor())

        // Placed after logging, so logged requests still carry the CONNECT_TIMEOUT, READ_TIMEOUT
        // and WRITE_TIMEOUT headers that this interceptor strips.
        builder.addInterceptor(TimeoutInterceptor())
        // Added last, so the host is rewritten only after every earlier interceptor has seen the
        // original URL.
        builder.addInterceptor(toLocalServer)

        // These 30-second values are the defaults that TimeoutInterceptor starts from and may
        // override per request.
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)

        return builder.build()
    }

    /**
     * Identical to provideOkHttp except that the logging level is BODY, which logs headers and
     * full bodies.
     */
    @Singleton
    @Provides
    fun provideOkHttpWithLog(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(provideDefaultHeadersInterceptor())
        builder.addInterceptor(provideLoggingInterceptorBody())
        builder.addInterceptor(provideUnzippingHeadersInterceptor())

        builder.addInterceptor(TimeoutInterceptor())
        builder.addInterceptor(toLocalServer)

        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)

        return builder.build()
    }

    @Singleton
    @Provides
    fun provideRetrofit(app: Application): Retrofit {
        // This calls provideSpUtil directly, so it reads a separate SettingsStore instead of the
        // scoped one. Because Retrofit is a singleton, the flag is read once and later changes
        // have no effect on this component.
        val retrofit = if (provideSpUtil(app).isLogCatInDev) {
            // The base URL comes from the karaoke.server system property, or the default host when
            // it is unset, and it is fixed when Retrofit is built.
            Retrofit.Builder().baseUrl(System.getProperty("karaoke.server", "https://karaoke-api.example/"))
                .client(provideOkHttpWithLog())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .build()
        } else {
            Retrofit.Builder().baseUrl(System.getProperty("karaoke.server", "https://karaoke-api.example/"))
                .client(provideOkHttp())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .build()
        }
        return retrofit
    }

    /**
     * The API and upload hosts (karaoke-api.example, data{N}.upload-server.example) are the
     * default; when the system property karaoke.server is set (the example host and the tests set
     * it to the local server), a request to one of them goes there instead, path kept.
     */
    private val toLocalServer = Interceptor { chain ->
        var request = chain.request()
        // The property is read on every request, so setting it at runtime affects requests made
        // after that point.
        val server = System.getProperty("karaoke.server")
        val host = request.url().host()
        if (server != null && (host == "karaoke-api.example" || host.endsWith(".upload-server.example"))) {
            // HttpUrl.get throws IllegalArgumentException if the property is not a valid http or
            // https URL. When the property has no explicit port, port() returns the scheme
            // default, 80 or 443.
            val base = HttpUrl.get(server)
            // Only the scheme, host and port change. A request to data3.upload-server.example
            // keeps its path and query and is sent to the property's host instead.
            request = request.newBuilder().url(request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()).build()
        }
        chain.proceed(request)
    }

    @Provides
    @JvmName("provideService\$zalrirex_sdk_yokaraRelease")
    internal fun provideService(retrofit: Retrofit): RetrofitService =
        retrofit.create(RetrofitService::class.java)

    @Provides
    fun provideCoroutineScopeIO(): CoroutineScope =
        CoroutineScope(Dispatchers.IO)
}
