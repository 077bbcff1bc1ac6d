/*
 * Dagger module with no bindings or subcomponents.
 */
package zalroria.zalrirex.app.view.bxh;

import dagger.Module;

@Module
public abstract class RankActivityProvider {
}
