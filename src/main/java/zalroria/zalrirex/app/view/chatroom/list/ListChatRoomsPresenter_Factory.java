/*
 * Supplies ListChatRoomsPresenter instances. create always returns the one shared factory, while
 * get, provideInstance and newListChatRoomsPresenter each build a new presenter on every call.
 */
package zalroria.zalrirex.app.view.chatroom.list;

import dagger.internal.Factory;

public final class ListChatRoomsPresenter_Factory implements Factory<ListChatRoomsPresenter> {
  private static final ListChatRoomsPresenter_Factory INSTANCE = new ListChatRoomsPresenter_Factory();

  @Override
  public ListChatRoomsPresenter get() {
    return provideInstance();
  }

  public static ListChatRoomsPresenter provideInstance() {
    return new ListChatRoomsPresenter();
  }

  public static ListChatRoomsPresenter_Factory create() {
    return INSTANCE;
  }

  public static ListChatRoomsPresenter newListChatRoomsPresenter() {
    return new ListChatRoomsPresenter();
  }
}
