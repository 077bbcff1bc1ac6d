/*
 * A Dagger module that registers a subcomponent for injecting ContestRecordingsFragment, whose
 * builder takes the fragment instance. Its private constructor keeps the module from being
 * created, since it only carries annotations.
 */
package zalroria.zalrirex.app.view.contestdetail;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.contestdetail.recording.ContestRecordingsFragment;

@Module(subcomponents = ContestDetailProvider_ContestRecordingsFragment.ContestRecordingsFragmentSubcomponent.class)
public abstract class ContestDetailProvider_ContestRecordingsFragment {
  private ContestDetailProvider_ContestRecordingsFragment() {}

  @Subcomponent
  public interface ContestRecordingsFragmentSubcomponent extends AndroidInjector<ContestRecordingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContestRecordingsFragment> {}
  }
}
