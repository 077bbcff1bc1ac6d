/*
 * Factory that supplies RepositoryHolder by calling the module's repositoryHolder. That method
 * reads isTimeout at the moment of the call to choose between the proxy API and the direct API.
 */
package zalroria.zalrirex.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zalroria.zalrirex.data.auth.RepositoryHolder;

public final class NetworkModule_RepositoryHolderFactory implements Factory<RepositoryHolder> {
    private final NetworkModule module;

    public NetworkModule_RepositoryHolderFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public RepositoryHolder get() {
        return provideInstance(module);
    }

    public static RepositoryHolder provideInstance(NetworkModule module) {
        return proxyRepositoryHolder(module);
    }

    public static NetworkModule_RepositoryHolderFactory create(NetworkModule module) {
        return new NetworkModule_RepositoryHolderFactory(module);
    }

    public static RepositoryHolder proxyRepositoryHolder(NetworkModule instance) {
        // Throws a NullPointerException with this message if the module returns null, so a holder
        // is always returned.
        return Preconditions.checkNotNull(instance.repositoryHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
