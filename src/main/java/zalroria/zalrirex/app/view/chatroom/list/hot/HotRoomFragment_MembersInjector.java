/*
 * Fills the injected presenter field of HotRoomFragment. injectMembers takes a presenter from the
 * provider on every call and passes it to injectHotRoomsPresenter, which writes the
 * package-private field directly. This must happen before HotRoomFragment.initFragment, which
 * calls setView on that field.
 */
package zalroria.zalrirex.app.view.chatroom.list.hot;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotRoomFragment_MembersInjector implements MembersInjector<HotRoomFragment> {
  private final Provider<HotRoomsPresenter> hotRoomsPresenterProvider;

  public HotRoomFragment_MembersInjector(Provider<HotRoomsPresenter> hotRoomsPresenterProvider) {
    this.hotRoomsPresenterProvider = hotRoomsPresenterProvider;
  }

  public static MembersInjector<HotRoomFragment> create(
      Provider<HotRoomsPresenter> hotRoomsPresenterProvider) {
    return new HotRoomFragment_MembersInjector(hotRoomsPresenterProvider);
  }

  @Override
  public void injectMembers(HotRoomFragment instance) {
    injectHotRoomsPresenter(instance, hotRoomsPresenterProvider.get());
  }

  public static void injectHotRoomsPresenter(HotRoomFragment instance,
      HotRoomsPresenter hotRoomsPresenter) {
    instance.hotRoomsPresenter = hotRoomsPresenter;
  }
}
