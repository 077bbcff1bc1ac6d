/*
 * Dagger module declaring the subcomponent that injects a SearchUserFragment. Its Builder, through
 * AndroidInjector.Builder, produces the injector for a given fragment instance.
 */
package zalroria.zalrirex.app.view.search;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.search.user.SearchUserFragment;

@dagger.Module(subcomponents = SearchProvider_SearchUserFragment.SearchUserFragmentSubcomponent.class)
public abstract class SearchProvider_SearchUserFragment {
    /**
     * Private, so the module is only ever read through its annotations.
     */
    private SearchProvider_SearchUserFragment() {
    }

    @Subcomponent
    public interface SearchUserFragmentSubcomponent
            extends AndroidInjector<SearchUserFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchUserFragment> {

        }
    }
}
