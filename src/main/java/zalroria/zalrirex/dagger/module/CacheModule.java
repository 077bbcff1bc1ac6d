/*
 * Declares no bindings, so AppModule's include of it contributes nothing.
 */
package zalroria.zalrirex.dagger.module;

import dagger.Module;

@Module
public class CacheModule {
}
