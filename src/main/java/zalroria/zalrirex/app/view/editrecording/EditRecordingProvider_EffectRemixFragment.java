/*
 * Registers a Dagger subcomponent that injects EffectRemixFragment. A component including this
 * module obtains the fragment's injector from the nested Builder, an AndroidInjector.Builder.
 */
package zalroria.zalrirex.app.view.editrecording;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent.class)
public abstract class EditRecordingProvider_EffectRemixFragment {
  private EditRecordingProvider_EffectRemixFragment() {}

  @Subcomponent
  public interface EffectRemixFragmentSubcomponent extends AndroidInjector<EffectRemixFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EffectRemixFragment> {}
  }
}
