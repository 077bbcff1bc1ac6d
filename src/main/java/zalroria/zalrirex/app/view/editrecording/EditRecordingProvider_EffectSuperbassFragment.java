/*
 * Registers a Dagger subcomponent for injecting EffectSuperbassFragment. A component that includes
 * this module creates the fragment's AndroidInjector through the nested Builder extending
 * AndroidInjector.Builder.
 */
package zalroria.zalrirex.app.view.editrecording;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent.class)
public abstract class EditRecordingProvider_EffectSuperbassFragment {
  private EditRecordingProvider_EffectSuperbassFragment() {}

  @Subcomponent
  public interface EffectSuperbassFragmentSubcomponent extends AndroidInjector<EffectSuperbassFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EffectSuperbassFragment> {}
  }
}
