/*
 * The nested subcomponent's builder inherits from AndroidInjector.Builder, which receives the
 * fragment as the seed and builds the injector that sets the fragment's injected fields.
 */
package zalroria.zalrirex.app.view.choosetype;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.choosetype.recordingofsong.RecordingOfSongFragment;

/**
 * Dagger module declaring the subcomponent that injects {@link RecordingOfSongFragment}.
 */
@Module(subcomponents = ChooseTypeRecordingActivityProvider_RecordingOfSongFragment.RecordingOfSongFragmentSubcomponent.class)
public abstract class ChooseTypeRecordingActivityProvider_RecordingOfSongFragment {

    /**
     * The module is read only through its annotation, so no instance of it can be made.
     */
    private ChooseTypeRecordingActivityProvider_RecordingOfSongFragment() {
    }

    @Subcomponent
    public interface RecordingOfSongFragmentSubcomponent extends AndroidInjector<RecordingOfSongFragment> {
        /**
         * The builder for this subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RecordingOfSongFragment> {
        }
    }
}
