/*
 * Lets Dagger build a per-fragment injector: the nested subcomponent is an AndroidInjector for the
 * fragment, and its builder takes the fragment as the seed instance and produces the component
 * whose inject call fills that fragment's fields.
 */
package zalroria.zalrirex.app.view.choosetype;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.choosetype.ask4duet.Ask4DuetRecordingsOfSongFragment;

/**
 * Dagger module declaring the subcomponent that injects {@link Ask4DuetRecordingsOfSongFragment}.
 */
@Module(subcomponents = ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment.Ask4DuetRecordingsOfSongFragmentSubcomponent.class)
public abstract class ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment {

    /**
     * Private, so the module is never instantiated; it is used only through its annotation.
     */
    private ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment() {
    }

    @Subcomponent
    public interface Ask4DuetRecordingsOfSongFragmentSubcomponent extends AndroidInjector<Ask4DuetRecordingsOfSongFragment> {
        /**
         * The builder for this subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<Ask4DuetRecordingsOfSongFragment> {
        }
    }
}
