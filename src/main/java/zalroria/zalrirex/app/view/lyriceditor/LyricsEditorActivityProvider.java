/*
 * An abstract Dagger module that declares no bindings and includes no other modules.
 */
package zalroria.zalrirex.app.view.lyriceditor;

import dagger.Module;

@Module()
public abstract class LyricsEditorActivityProvider {
}
