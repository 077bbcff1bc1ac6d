/*
 * Declares a Dagger module whose single subcomponent injects dependencies into a
 * TrendRecordingsFragment by way of AndroidInjector.
 */
package zalroria.zalrirex.app.view.main;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.main.trend.TrendRecordingsFragment;

@dagger.Module(subcomponents = MainProvider_TrendRecordingsFragment.TrendRecordingsFragmentSubcomponent.class)
public abstract class MainProvider_TrendRecordingsFragment {
    private MainProvider_TrendRecordingsFragment() {
    }

    @Subcomponent
    public interface TrendRecordingsFragmentSubcomponent extends AndroidInjector<TrendRecordingsFragment> {
        /**
         * Dagger generates the concrete builder, which takes the TrendRecordingsFragment to inject
         * before it builds this subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TrendRecordingsFragment> {
        }
    }
}
