/*
 * Declares, through the module's subcomponents attribute, the injector subcomponent for
 * ListChatRoomsActivity, so any component that includes this module can build it. The subcomponent
 * inherits all of that component's bindings.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomsActivity;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomProvider;

/**
 * Lets the parent build ListChatRoomsActivity's injector, which adds the ListChatRoomProvider fragment bindings to the parent ones.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ListChatRoomsActivity.ListChatRoomsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ListChatRoomsActivity {

  /**
   * Bindings from ListChatRoomProvider exist only inside this subcomponent and are not visible to
   * the parent.
   */
  @Subcomponent(modules = ListChatRoomProvider.class)
  public interface ListChatRoomsActivitySubcomponent extends AndroidInjector<ListChatRoomsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ListChatRoomsActivity> {}
  }

  private ActivityBuilderModule_ListChatRoomsActivity() {}
}
