/*
 * Registers a Dagger subcomponent that injects EffectBoleroFragment. A component including this
 * module can create that fragment's injector through the nested AndroidInjector.Builder subclass.
 */
package zalroria.zalrirex.app.view.editrecording;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent.class)
public abstract class EditRecordingProvider_EffectBoleroFragment {
  private EditRecordingProvider_EffectBoleroFragment() {}

  @Subcomponent
  public interface EffectBoleroFragmentSubcomponent extends AndroidInjector<EffectBoleroFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EffectBoleroFragment> {}
  }
}
