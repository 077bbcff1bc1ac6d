/*
 * Declares a Dagger module that contributes a subcomponent whose job is to inject a
 * NewFeedFragment through AndroidInjector.
 */
package zalroria.zalrirex.app.view.main;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.main.newfeed.NewFeedFragment;

@dagger.Module(subcomponents = MainProvider_NewFeedFragment.NewFeedFragmentSubcomponent.class)
public abstract class MainProvider_NewFeedFragment {
    /**
     * The private constructor prevents instantiation; only the annotations matter to Dagger.
     */
    private MainProvider_NewFeedFragment() {
    }

    @Subcomponent
    public interface NewFeedFragmentSubcomponent extends AndroidInjector<NewFeedFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NewFeedFragment> {
        }
    }
}
