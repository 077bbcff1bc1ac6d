/*
 * Declares a Dagger module that registers one subcomponent, used through AndroidInjector to inject
 * a TrendHeaderFragment.
 */
package zalroria.zalrirex.app.view.main;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.main.trend.TrendHeaderFragment;

@dagger.Module(subcomponents = MainProvider_TrendHeaderFragment.TrendHeaderFragmentSubcomponent.class)
public abstract class MainProvider_TrendHeaderFragment {
    private MainProvider_TrendHeaderFragment() {
    }

    @Subcomponent
    public interface TrendHeaderFragmentSubcomponent extends AndroidInjector<TrendHeaderFragment> {
        /**
         * Dagger supplies the concrete builder; it is given the TrendHeaderFragment instance and
         * then builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TrendHeaderFragment> {
        }
    }
}
