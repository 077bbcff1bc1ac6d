package app.common.session

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The sign-in SDK's Retrofit. The code names no host for this API: the setting "karaoke.server"
 * gives it (the local server in the start and the tests); built again when the setting changes.
 * Answers come on the main thread, as Retrofit gives them on a device.
 */
object RetrofitProvider {
    private var built: Retrofit? = null

    val retrofit: Retrofit?
        get() {
            val url = System.getProperty("karaoke.server", "https://uniid.api.example") + "/"
            if (built?.baseUrl()?.toString() != url) {
                built = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build()
            }
            return built
        }
}
