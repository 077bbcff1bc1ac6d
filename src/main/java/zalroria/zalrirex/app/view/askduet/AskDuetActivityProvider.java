/*
 * Declares an empty Dagger module that contributes no bindings or subcomponents.
 */
package zalroria.zalrirex.app.view.askduet;

import dagger.Module;

@Module
public abstract class AskDuetActivityProvider {

}
