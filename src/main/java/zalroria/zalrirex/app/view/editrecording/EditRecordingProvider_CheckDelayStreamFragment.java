/*
 * Registers a Dagger subcomponent that injects EditDelayFragment. The module lists the
 * subcomponent, whose Builder extends AndroidInjector.Builder, so a component that includes this
 * module can create the fragment's injector.
 */
package zalroria.zalrirex.app.view.editrecording;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent.class)
public abstract class EditRecordingProvider_CheckDelayStreamFragment {
  private EditRecordingProvider_CheckDelayStreamFragment() {}

  @Subcomponent
  public interface EditDelayFragmentSubcomponent extends AndroidInjector<EditDelayFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditDelayFragment> {}
  }
}
