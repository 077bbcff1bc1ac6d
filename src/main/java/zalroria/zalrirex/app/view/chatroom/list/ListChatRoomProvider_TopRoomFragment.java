/*
 * Dagger module that declares a subcomponent for injecting TopRoomFragment. Its Builder extends
 * AndroidInjector.Builder, so dagger-android can build an injector for each fragment.
 */
package zalroria.zalrirex.app.view.chatroom.list;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.chatroom.list.top.TopRoomFragment;

@Module(subcomponents = ListChatRoomProvider_TopRoomFragment.TopRoomFragmentSubcomponent.class)
public abstract class ListChatRoomProvider_TopRoomFragment {
  private ListChatRoomProvider_TopRoomFragment() {}

  @Subcomponent
  public interface TopRoomFragmentSubcomponent extends AndroidInjector<TopRoomFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TopRoomFragment> {}
  }
}
