/*
 * A Dagger module that registers a subcomponent for injecting ContestDetailsFragment, whose
 * builder takes the fragment instance. Its private constructor keeps the module from being
 * created, since it only carries annotations.
 */
package zalroria.zalrirex.app.view.contestdetail;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.contestdetail.detail.ContestDetailsFragment;

@Module(subcomponents = ContestDetailProvider_ContestDetailsFragment.ContestDetailsFragmentSubcomponent.class)
public abstract class ContestDetailProvider_ContestDetailsFragment {
  private ContestDetailProvider_ContestDetailsFragment() {}

  @Subcomponent
  public interface ContestDetailsFragmentSubcomponent extends AndroidInjector<ContestDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContestDetailsFragment> {}
  }
}
