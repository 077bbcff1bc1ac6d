/*
 * Registers a subcomponent that performs injection for the choose-beat fragment. Installing this
 * module makes that subcomponent's builder available to the parent component. The private
 * constructor keeps the abstract module class from being instantiated.
 */
package zalroria.zalrirex.app.view.chatroom;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.chatroom.choosebeat.ChooseBeatToChatRoomFragment;

@Module(subcomponents = ChatRoomProvider_ChooseBeatToChatRoomFragment.ChooseBeatToChatRoomFragmentSubcomponent.class)
public abstract class ChatRoomProvider_ChooseBeatToChatRoomFragment {
  private ChatRoomProvider_ChooseBeatToChatRoomFragment() {}

  @Subcomponent
  public interface ChooseBeatToChatRoomFragmentSubcomponent extends AndroidInjector<ChooseBeatToChatRoomFragment> {
    /**
     * The builder receives the fragment instance and creates the subcomponent that injects its
     * fields.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseBeatToChatRoomFragment> {}
  }
}
