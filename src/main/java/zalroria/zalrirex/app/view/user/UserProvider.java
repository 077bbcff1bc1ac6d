/*
 * Declares an empty Dagger module for the user screen that contributes no bindings.
 */
package zalroria.zalrirex.app.view.user;

import dagger.Module;

@Module
public abstract class UserProvider {
}
