/*
 * An empty Dagger module: it declares no bindings and includes no other modules.
 */
package zalroria.zalrirex.app.view.player;

import dagger.Module;

@Module
public abstract class PlayerProvider {

}
