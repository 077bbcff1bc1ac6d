/*
 * Declares a Dagger module that registers a subcomponent, used through AndroidInjector to inject
 * dependencies into a NewFeedHeaderFragment.
 */
package zalroria.zalrirex.app.view.main;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.main.newfeed.NewFeedHeaderFragment;

@dagger.Module(subcomponents = MainProvider_NewFeedHeaderFragment.NewFeedHeaderFragmentSubcomponent.class)
public abstract class MainProvider_NewFeedHeaderFragment {
    private MainProvider_NewFeedHeaderFragment() {
    }

    @Subcomponent
    public interface NewFeedHeaderFragmentSubcomponent extends AndroidInjector<NewFeedHeaderFragment> {
        /**
         * Dagger generates the concrete builder, which takes the NewFeedHeaderFragment instance
         * and builds the subcomponent from it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NewFeedHeaderFragment> {
        }
    }
}
