/*
 * Attaches a subcomponent for injecting SearchSongFragment to any component that includes this
 * module. The builder takes the fragment to inject, and the private constructor prevents
 * instances.
 */
package zalroria.zalrirex.app.view.pkroom;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.search.song.SearchSongFragment;

@Module(subcomponents = PKRoomProvider_SearchSongFragment.SearchSongFragmentSubcomponent.class)
public abstract class PKRoomProvider_SearchSongFragment {

    private PKRoomProvider_SearchSongFragment() {
    }

    @Subcomponent
    public interface SearchSongFragmentSubcomponent extends AndroidInjector<SearchSongFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchSongFragment> {
        }
    }
}
