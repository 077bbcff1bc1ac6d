/*
 * Dagger module that declares a subcomponent for injecting MyRoomFragment. Its
 * AndroidInjector.Builder lets dagger-android build an injector for each fragment instance.
 */
package zalroria.zalrirex.app.view.chatroom.list;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.chatroom.list.my.MyRoomFragment;

@Module(subcomponents = ListChatRoomProvider_MyRoomFragment.MyRoomFragmentSubcomponent.class)
public abstract class ListChatRoomProvider_MyRoomFragment {
  private ListChatRoomProvider_MyRoomFragment() {}

  @Subcomponent
  public interface MyRoomFragmentSubcomponent extends AndroidInjector<MyRoomFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyRoomFragment> {}
  }
}
