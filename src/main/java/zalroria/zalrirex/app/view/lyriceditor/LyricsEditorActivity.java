/*
 * An activity extending HasFragmentInjectorActivity whose initActivity override has an empty body.
 */
package zalroria.zalrirex.app.view.lyriceditor;

import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;

public class LyricsEditorActivity extends HasFragmentInjectorActivity {
    @Override
    public void initActivity() {

    }
}
