/*
 * Fills in a RoomInfoActivity's two presenter fields from providers. injectMembers takes one value
 * from each provider on every call. It hands the base presenter to the base activity's injector
 * first, then sets the room info presenter through the static helper here.
 */
package zalroria.zalrirex.app.view.chatroom.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class RoomInfoActivity_MembersInjector implements MembersInjector<RoomInfoActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<RoomInfoPresenter> roomInfoPresenterProvider;

  public RoomInfoActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<RoomInfoPresenter> roomInfoPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.roomInfoPresenterProvider = roomInfoPresenterProvider;
  }

  public static MembersInjector<RoomInfoActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<RoomInfoPresenter> roomInfoPresenterProvider) {
    return new RoomInfoActivity_MembersInjector(basePresenterProvider, roomInfoPresenterProvider);
  }

  @Override
  public void injectMembers(RoomInfoActivity instance) {
    // The base presenter goes in before the room-specific one, so both fields are set once
    // injectMembers returns.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectRoomInfoPresenter(instance, roomInfoPresenterProvider.get());
  }

  public static void injectRoomInfoPresenter(RoomInfoActivity instance,
      RoomInfoPresenter roomInfoPresenter) {
    // This writes the field directly, so roomInfoPresenter cannot be private in RoomInfoActivity.
    instance.roomInfoPresenter = roomInfoPresenter;
  }
}
