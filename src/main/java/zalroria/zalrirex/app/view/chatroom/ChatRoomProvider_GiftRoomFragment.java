/*
 * Declares the injection subcomponent for the gift room fragment, so a component installing this
 * module can inject that fragment. The private constructor stops the abstract holder from being
 * instantiated.
 */
package zalroria.zalrirex.app.view.chatroom;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.chatroom.gift.GiftRoomFragment;

@Module(subcomponents = ChatRoomProvider_GiftRoomFragment.GiftRoomFragmentSubcomponent.class)
public abstract class ChatRoomProvider_GiftRoomFragment {
  private ChatRoomProvider_GiftRoomFragment() {}

  @Subcomponent
  public interface GiftRoomFragmentSubcomponent extends AndroidInjector<GiftRoomFragment> {
    /**
     * Built with the fragment instance that the subcomponent will inject.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GiftRoomFragment> {}
  }
}
