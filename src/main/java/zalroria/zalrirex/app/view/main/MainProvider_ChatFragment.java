/*
 * Declares a Dagger module whose only content is a subcomponent that injects dependencies into a
 * ChatFragment through AndroidInjector.
 */
package zalroria.zalrirex.app.view.main;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.main.chat.ChatFragment;

@dagger.Module(subcomponents = MainProvider_ChatFragment.ChatFragmentSubcomponent.class)
public abstract class MainProvider_ChatFragment {
    /**
     * The private constructor stops instantiation; Dagger reads only the annotations.
     */
    private MainProvider_ChatFragment() {
    }

    @Subcomponent
    public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChatFragment> {
        }
    }
}
