/*
 * Factory that supplies UploadFileHolder through the module's uploadFileHolder. Each call reads
 * isTimeout afresh to choose between the proxy and direct upload APIs, and builds a new holder.
 */
package zalroria.zalrirex.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zalroria.zalrirex.data.auth.UploadFileHolder;

public final class NetworkModule_UploadFileHolderFactory implements Factory<UploadFileHolder> {
    private final NetworkModule module;

    public NetworkModule_UploadFileHolderFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public UploadFileHolder get() {
        return provideInstance(module);
    }

    public static UploadFileHolder provideInstance(NetworkModule module) {
        return proxyUploadFileHolder(module);
    }

    public static NetworkModule_UploadFileHolderFactory create(NetworkModule module) {
        return new NetworkModule_UploadFileHolderFactory(module);
    }

    public static UploadFileHolder proxyUploadFileHolder(NetworkModule instance) {
        // A null holder from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.uploadFileHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
