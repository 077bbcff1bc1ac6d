/*
 * Factory that supplies the proxy-host AuthenticationRestApi by calling provideOauthRestApiProxy
 * on the stored module. Every get call builds a new client and Retrofit instance, so reuse depends
 * on the caller caching the result.
 */
package zalroria.zalrirex.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zalroria.zalrirex.domain.AuthenticationRestApi;

public final class NetworkModule_ProvideOauthRestApiProxyFactory implements Factory<AuthenticationRestApi> {
    private final NetworkModule module;

    public NetworkModule_ProvideOauthRestApiProxyFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public AuthenticationRestApi get() {
        return provideInstance(module);
    }

    public static AuthenticationRestApi provideInstance(NetworkModule module) {
        return proxyProvideOauthRestApiProxy(module);
    }

    public static NetworkModule_ProvideOauthRestApiProxyFactory create(NetworkModule module) {
        return new NetworkModule_ProvideOauthRestApiProxyFactory(module);
    }

    public static AuthenticationRestApi proxyProvideOauthRestApiProxy(NetworkModule instance) {
        // A null from the module method throws a NullPointerException with this message instead of
        // returning null.
        return Preconditions.checkNotNull(instance.provideOauthRestApiProxy(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
