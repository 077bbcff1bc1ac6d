/*
 * Factory that supplies the main-host UploadFileRestApi by calling provideOauthUploadFileApi on
 * the stored module. Each get call builds a new client with the three-minute timeouts, unless the
 * caller caches the result.
 */
package zalroria.zalrirex.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zalroria.zalrirex.domain.UploadFileRestApi;

public final class NetworkModule_ProvideOauthUploadFileApiFactory implements Factory<UploadFileRestApi> {
    private final NetworkModule module;

    public NetworkModule_ProvideOauthUploadFileApiFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public UploadFileRestApi get() {
        return provideInstance(module);
    }

    public static UploadFileRestApi provideInstance(NetworkModule module) {
        return proxyProvideOauthUploadFileApi(module);
    }

    public static NetworkModule_ProvideOauthUploadFileApiFactory create(NetworkModule module) {
        return new NetworkModule_ProvideOauthUploadFileApiFactory(module);
    }

    public static UploadFileRestApi proxyProvideOauthUploadFileApi(NetworkModule instance) {
        // Dagger's Preconditions throws a NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(instance.provideOauthUploadFileApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
