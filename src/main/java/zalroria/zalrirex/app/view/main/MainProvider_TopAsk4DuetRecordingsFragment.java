/*
 * Declares a Dagger module that registers a single subcomponent, used through AndroidInjector to
 * inject dependencies into a TopAsk4DuetRecordingsFragment.
 */
package zalroria.zalrirex.app.view.main;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.main.song.topaskduet.TopAsk4DuetRecordingsFragment;

@dagger.Module(subcomponents = MainProvider_TopAsk4DuetRecordingsFragment.TopAsk4DuetRecordingsFragmentSubcomponent.class)
public abstract class MainProvider_TopAsk4DuetRecordingsFragment {
    private MainProvider_TopAsk4DuetRecordingsFragment() {
    }

    @Subcomponent
    public interface TopAsk4DuetRecordingsFragmentSubcomponent extends AndroidInjector<TopAsk4DuetRecordingsFragment> {
        /**
         * Dagger generates the concrete builder, which receives the TopAsk4DuetRecordingsFragment
         * instance to inject and then builds this subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TopAsk4DuetRecordingsFragment> {
        }
    }
}
