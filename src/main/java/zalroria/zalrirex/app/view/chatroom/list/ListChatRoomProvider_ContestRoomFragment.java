/*
 * Dagger module that declares a subcomponent for injecting ContestRoomFragment. Because its
 * Builder extends AndroidInjector.Builder, dagger-android can build an injector for each fragment
 * instance.
 */
package zalroria.zalrirex.app.view.chatroom.list;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.chatroom.list.contest.ContestRoomFragment;

@Module(subcomponents = ListChatRoomProvider_ContestRoomFragment.ContestRoomFragmentSubcomponent.class)
public abstract class ListChatRoomProvider_ContestRoomFragment {
  /**
   * A private constructor keeps this abstract module from being instantiated.
   */
  private ListChatRoomProvider_ContestRoomFragment() {}

  @Subcomponent
  public interface ContestRoomFragmentSubcomponent extends AndroidInjector<ContestRoomFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContestRoomFragment> {}
  }
}
