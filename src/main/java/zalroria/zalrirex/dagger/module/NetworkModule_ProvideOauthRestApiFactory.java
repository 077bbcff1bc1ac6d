/*
 * Factory that supplies AuthenticationRestApi by calling provideOauthRestApi on the module
 * instance given at creation. Every get call runs that method again, which builds a new OkHttp
 * client and Retrofit instance unless the caller caches the result.
 */
package zalroria.zalrirex.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zalroria.zalrirex.domain.AuthenticationRestApi;

public final class NetworkModule_ProvideOauthRestApiFactory implements Factory<AuthenticationRestApi> {
    private final NetworkModule module;

    public NetworkModule_ProvideOauthRestApiFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public AuthenticationRestApi get() {
        return provideInstance(module);
    }

    public static AuthenticationRestApi provideInstance(NetworkModule module) {
        return proxyProvideOauthRestApi(module);
    }

    public static NetworkModule_ProvideOauthRestApiFactory create(NetworkModule module) {
        return new NetworkModule_ProvideOauthRestApiFactory(module);
    }

    public static AuthenticationRestApi proxyProvideOauthRestApi(NetworkModule instance) {
        // Dagger's Preconditions turns a null result into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideOauthRestApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
