/*
 * Registers a Dagger subcomponent that injects EffectStudioFragment. A component including this
 * module creates the fragment's injector through the nested AndroidInjector.Builder subclass.
 */
package zalroria.zalrirex.app.view.editrecording;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent.class)
public abstract class EditRecordingProvider_EffectStudioFragment {
  private EditRecordingProvider_EffectStudioFragment() {}

  @Subcomponent
  public interface EffectStudioFragmentSubcomponent extends AndroidInjector<EffectStudioFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EffectStudioFragment> {}
  }
}
