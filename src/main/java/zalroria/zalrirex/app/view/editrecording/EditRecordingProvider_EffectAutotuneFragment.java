/*
 * Registers a Dagger subcomponent for injecting EffectAutotuneFragment. Any component that
 * includes this module gains a Builder, extending AndroidInjector.Builder, from which the
 * fragment's injector is created.
 */
package zalroria.zalrirex.app.view.editrecording;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent.class)
public abstract class EditRecordingProvider_EffectAutotuneFragment {
  private EditRecordingProvider_EffectAutotuneFragment() {}

  @Subcomponent
  public interface EffectAutotuneFragmentSubcomponent extends AndroidInjector<EffectAutotuneFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EffectAutotuneFragment> {}
  }
}
