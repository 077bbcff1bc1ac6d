/*
 * Provides the injection subcomponent for the user room fragment to any component that installs
 * this module. The private constructor keeps the abstract module class from being created.
 */
package zalroria.zalrirex.app.view.chatroom;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.chatroom.user.UserRoomFragment;

@Module(subcomponents = ChatRoomProvider_UserRoomFragment.UserRoomFragmentSubcomponent.class)
public abstract class ChatRoomProvider_UserRoomFragment {
  private ChatRoomProvider_UserRoomFragment() {}

  @Subcomponent
  public interface UserRoomFragmentSubcomponent extends AndroidInjector<UserRoomFragment> {
    /**
     * Receives the fragment instance that the resulting subcomponent will inject.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserRoomFragment> {}
  }
}
