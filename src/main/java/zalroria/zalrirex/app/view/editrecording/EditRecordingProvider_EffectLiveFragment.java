/*
 * Registers a Dagger subcomponent that injects EffectLiveFragment. A component including this
 * module builds the fragment's injector through the nested AndroidInjector.Builder subclass.
 */
package zalroria.zalrirex.app.view.editrecording;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent.class)
public abstract class EditRecordingProvider_EffectLiveFragment {
  private EditRecordingProvider_EffectLiveFragment() {}

  @Subcomponent
  public interface EffectLiveFragmentSubcomponent extends AndroidInjector<EffectLiveFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EffectLiveFragment> {}
  }
}
