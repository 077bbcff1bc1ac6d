/*
 * Declares a Dagger module whose only content is a subcomponent that injects a SongFragment
 * through AndroidInjector.
 */
package zalroria.zalrirex.app.view.main;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.main.song.SongFragment;

@dagger.Module(subcomponents = MainProvider_SongFragment.SongFragmentSubcomponent.class)
public abstract class MainProvider_SongFragment {
    /**
     * The private constructor blocks instantiation; Dagger needs only the module's annotations.
     */
    private MainProvider_SongFragment() {
    }

    @Subcomponent
    public interface SongFragmentSubcomponent extends AndroidInjector<SongFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SongFragment> {
        }
    }
}
