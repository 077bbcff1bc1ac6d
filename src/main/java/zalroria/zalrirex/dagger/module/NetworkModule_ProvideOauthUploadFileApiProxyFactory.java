/*
 * Factory that supplies the proxy-host UploadFileRestApi from the module instance given at
 * creation. get, provideInstance and the proxy method form one chain that ends in
 * provideOauthUploadFileApiProxy, with no caching anywhere along it.
 */
package zalroria.zalrirex.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zalroria.zalrirex.domain.UploadFileRestApi;

// Factory class
public final class NetworkModule_ProvideOauthUploadFileApiProxyFactory implements Factory<UploadFileRestApi> {
    //<editor-fold desc="PARAM">
    private final NetworkModule module;
    //</editor-fold>

    //<editor-fold desc="CONSTRUCTOR">
    public NetworkModule_ProvideOauthUploadFileApiProxyFactory(NetworkModule module) {
        // The module is held for the factory's lifetime, so any change to its isTimeout field
        // stays visible, though this chain never reads it.
        this.module = module;
    }
    //</editor-fold>

    //<editor-fold desc="FACTORY">
    @Override
    public UploadFileRestApi get() {
        // Each call builds a new API instance through the module.
        return provideInstance(module);
    }
    //</editor-fold>

    //<editor-fold desc="PROVIDE">
    public static UploadFileRestApi provideInstance(NetworkModule module) {
        // This static entry lets callers obtain an instance without constructing the factory.
        return proxyProvideOauthUploadFileApiProxy(module);
    }
    //</editor-fold>

    //<editor-fold desc="CREATOR">
    public static NetworkModule_ProvideOauthUploadFileApiProxyFactory create(NetworkModule module) {
        return new NetworkModule_ProvideOauthUploadFileApiProxyFactory(module);
    }
    //</editor-fold>

    public static UploadFileRestApi proxyProvideOauthUploadFileApiProxy(NetworkModule instance) {
        // A null from the module causes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideOauthUploadFileApiProxy(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
