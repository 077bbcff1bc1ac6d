/*
 * An empty Dagger module with no bindings and no declared subcomponents.
 */
package zalroria.zalrirex.app.view.choosetype;

import dagger.Module;

@Module
public abstract class ChooseTypeRecordingActivityProvider {
}
