/*
 * Dagger module with no members, so it contributes no bindings.
 */
package zalroria.zalrirex.dagger.module;

import dagger.Module;

@Module
public class UtilsModule {
}
