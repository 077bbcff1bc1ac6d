/*
 * Empty abstract Dagger module; installing it adds no bindings to a component.
 */
package zalroria.zalrirex.dagger.module;

import dagger.Module;

@Module
public abstract class RxModule {

}
