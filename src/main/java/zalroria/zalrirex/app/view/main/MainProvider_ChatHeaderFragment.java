/*
 * Declares a Dagger module that registers one subcomponent, used through AndroidInjector to inject
 * a ChatHeaderFragment instance.
 */
package zalroria.zalrirex.app.view.main;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.main.chat.ChatHeaderFragment;

@dagger.Module(subcomponents = MainProvider_ChatHeaderFragment.ChatHeaderFragmentSubcomponent.class)
public abstract class MainProvider_ChatHeaderFragment {
    /**
     * The module is never instantiated: the private constructor blocks that, and Dagger uses only
     * its annotations.
     */
    private MainProvider_ChatHeaderFragment() {
    }

    @Subcomponent
    public interface ChatHeaderFragmentSubcomponent extends AndroidInjector<ChatHeaderFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChatHeaderFragment> {
        }
    }
}
