/*
 * Declares a Dagger module that registers a subcomponent injecting a PlaylistFragment through
 * AndroidInjector.
 */
package zalroria.zalrirex.app.view.main;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = MainProvider_PlaylistFragment.PlaylistFragmentSubcomponent.class)
public abstract class MainProvider_PlaylistFragment {
    private MainProvider_PlaylistFragment() {
    }

    /**
     * PlaylistFragment has no import, so the name resolves to a type in this same package.
     */
    @Subcomponent
    public interface PlaylistFragmentSubcomponent extends AndroidInjector<PlaylistFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlaylistFragment> {
        }
    }
}
