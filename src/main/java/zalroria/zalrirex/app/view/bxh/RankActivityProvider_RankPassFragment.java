/*
 * Dagger module that declares a subcomponent for injecting RankPassFragment; the private
 * constructor keeps the class from being instantiated.
 */
package zalroria.zalrirex.app.view.bxh;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.bxh.pass.RankPassFragment;

@Module(
        subcomponents = RankActivityProvider_RankPassFragment.RankPassFragmentSubcomponent.class
)
public abstract class RankActivityProvider_RankPassFragment {
    private RankActivityProvider_RankPassFragment() {}

    /**
     * The builder extends AndroidInjector.Builder so dagger-android can create this subcomponent.
     */
    @Subcomponent
    public interface RankPassFragmentSubcomponent extends AndroidInjector<RankPassFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RankPassFragment> {}
    }
}
