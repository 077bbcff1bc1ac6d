/*
 * Registers a Dagger subcomponent for injecting EffectKaraokeFragment. A component that includes
 * this module can create the fragment's AndroidInjector through the nested Builder declared below.
 */
package zalroria.zalrirex.app.view.editrecording;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent.class)
public abstract class EditRecordingProvider_EffectKaraokeFragment {
  private EditRecordingProvider_EffectKaraokeFragment() {}

  @Subcomponent
  public interface EffectKaraokeFragmentSubcomponent extends AndroidInjector<EffectKaraokeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EffectKaraokeFragment> {}
  }
}
