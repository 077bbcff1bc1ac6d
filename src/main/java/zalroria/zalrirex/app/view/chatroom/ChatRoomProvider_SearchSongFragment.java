/*
 * Registers an injection subcomponent for the song search fragment, letting a component that
 * installs this module inject it. The module is never instantiated, which the private constructor
 * enforces.
 */
package zalroria.zalrirex.app.view.chatroom;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.search.song.SearchSongFragment;

@Module(subcomponents = ChatRoomProvider_SearchSongFragment.SearchSongFragmentSubcomponent.class)
public abstract class ChatRoomProvider_SearchSongFragment {
  private ChatRoomProvider_SearchSongFragment() {}

  @Subcomponent
  public interface SearchSongFragmentSubcomponent extends AndroidInjector<SearchSongFragment> {
    /**
     * Takes the fragment to be injected and produces its subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchSongFragment> {}
  }
}
