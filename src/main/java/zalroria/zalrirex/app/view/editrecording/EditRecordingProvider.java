/*
 * An empty Dagger module that declares no bindings or subcomponents.
 */
package zalroria.zalrirex.app.view.editrecording;

import dagger.Module;

@Module
public abstract class EditRecordingProvider {

}
