/*
 * Dagger module declaring the subcomponent that injects a SearchSongFragment. Its Builder, through
 * AndroidInjector.Builder, produces the injector for a given fragment instance.
 */
package zalroria.zalrirex.app.view.search;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.search.song.SearchSongFragment;

@dagger.Module(subcomponents = SearchProvider_SearchSongFragment.SearchSongFragmentSubcomponent.class)
public abstract class SearchProvider_SearchSongFragment {
    /**
     * Private, so the module is only ever read through its annotations.
     */
    private SearchProvider_SearchSongFragment() {
    }

    @Subcomponent
    public interface SearchSongFragmentSubcomponent
            extends AndroidInjector<SearchSongFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchSongFragment> {

        }
    }
}
