/*
 * Declares, via the module's subcomponents attribute, the injector subcomponent for
 * LyricsEditorActivity, letting any component that includes this module create it. That
 * subcomponent sees every binding of the including component.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.lyriceditor.LyricsEditorActivity;
import zalroria.zalrirex.app.view.lyriceditor.LyricsEditorActivityProvider;

/**
 * Lets the parent build LyricsEditorActivity's injector, which adds the LyricsEditorActivityProvider fragment bindings to the parent ones.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_LyricsEditorActivity.LyricsEditorActivitySubcomponent.class)
public abstract class ActivityBuilderModule_LyricsEditorActivity {

  @Subcomponent(modules = LyricsEditorActivityProvider.class)
  public interface LyricsEditorActivitySubcomponent extends AndroidInjector<LyricsEditorActivity> {
    /**
     * AndroidInjector.Builder's create(instance) seeds the activity instance as a binding and then
     * calls build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LyricsEditorActivity> {}
  }

  private ActivityBuilderModule_LyricsEditorActivity() {}
}
