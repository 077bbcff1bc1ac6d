/*
 * Dagger module that declares a subcomponent for injecting GiftRealTimeFragment; the private
 * constructor keeps the class from being instantiated.
 */
package zalroria.zalrirex.app.view.bxh;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.bxh.gift.GiftRealTimeFragment;

@Module(
        subcomponents = RankActivityProvider_GiftRealTimeFragment.GiftRealTimeFragmentSubcomponent.class
)
public abstract class RankActivityProvider_GiftRealTimeFragment {
    private RankActivityProvider_GiftRealTimeFragment() {}

    /**
     * Its builder extends AndroidInjector.Builder, which dagger-android uses to create the
     * subcomponent for the fragment.
     */
    @Subcomponent
    public interface GiftRealTimeFragmentSubcomponent extends AndroidInjector<GiftRealTimeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GiftRealTimeFragment> {}
    }
}
