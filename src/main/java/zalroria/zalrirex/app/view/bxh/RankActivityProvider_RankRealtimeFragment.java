/*
 * Dagger module that declares a subcomponent for injecting RankRealtimeFragment instances. Its
 * nested Builder lets dagger.android build one subcomponent per fragment it injects, and the
 * private constructor keeps the module from being instantiated.
 */
package zalroria.zalrirex.app.view.bxh;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.bxh.realtime.RankRealtimeFragment;

@Module(subcomponents = RankActivityProvider_RankRealtimeFragment.RankRealtimeFragmentSubcomponent.class)
public abstract class RankActivityProvider_RankRealtimeFragment {

  private RankActivityProvider_RankRealtimeFragment() {}

  @Subcomponent
  public interface RankRealtimeFragmentSubcomponent
      extends AndroidInjector<RankRealtimeFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RankRealtimeFragment> {}
  }
}
