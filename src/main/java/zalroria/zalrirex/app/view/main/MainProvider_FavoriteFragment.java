/*
 * Declares a Dagger module that exists to register a subcomponent injecting a FavoriteFragment
 * through AndroidInjector.
 */
package zalroria.zalrirex.app.view.main;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.main.song.favorite.FavoriteFragment;

@dagger.Module(subcomponents = MainProvider_FavoriteFragment.FavoriteFragmentSubcomponent.class)
public abstract class MainProvider_FavoriteFragment {
    /**
     * The constructor is private because the module is never instantiated; Dagger processes only
     * its annotations.
     */
    private MainProvider_FavoriteFragment() {
    }

    @Subcomponent
    public interface FavoriteFragmentSubcomponent extends AndroidInjector<FavoriteFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FavoriteFragment> {
        }
    }
}
