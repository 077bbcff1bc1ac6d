/*
 * Dagger module that declares a subcomponent for injecting HotRoomFragment. Its Builder extends
 * AndroidInjector.Builder, so dagger-android can create an injector for each fragment.
 */
package zalroria.zalrirex.app.view.chatroom.list;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.chatroom.list.hot.HotRoomFragment;

@Module(subcomponents = ListChatRoomProvider_HotRoomFragment.HotRoomFragmentSubcomponent.class)
public abstract class ListChatRoomProvider_HotRoomFragment {
  private ListChatRoomProvider_HotRoomFragment() {}

  @Subcomponent
  public interface HotRoomFragmentSubcomponent extends AndroidInjector<HotRoomFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HotRoomFragment> {}
  }
}
