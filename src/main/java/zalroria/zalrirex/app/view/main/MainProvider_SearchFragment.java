/*
 * Declares a Dagger module that registers a subcomponent for injecting a TopSongFragment through
 * AndroidInjector.
 */
package zalroria.zalrirex.app.view.main;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.main.song.topsong.TopSongFragment;

@dagger.Module(subcomponents = MainProvider_SearchFragment.TopSongFragmentSubcomponent.class)
public abstract class MainProvider_SearchFragment {
    private MainProvider_SearchFragment() {
    }

    /**
     * Whatever the enclosing class name suggests, this subcomponent targets TopSongFragment, as
     * its type argument shows.
     */
    @Subcomponent
    public interface TopSongFragmentSubcomponent extends AndroidInjector<TopSongFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TopSongFragment> {
        }
    }
}
