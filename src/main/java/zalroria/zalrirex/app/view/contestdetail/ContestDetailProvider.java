/*
 * An empty Dagger module that declares no bindings.
 */
package zalroria.zalrirex.app.view.contestdetail;

import dagger.Module;

@Module
public abstract class ContestDetailProvider {


}
