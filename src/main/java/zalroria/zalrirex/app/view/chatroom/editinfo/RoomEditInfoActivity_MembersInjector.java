/*
 * Holds a provider of RoomEditInfoPresenter and writes the value it yields into the activity's
 * roomEditInfoPresenter field, either through injectMembers or by a direct call to the static
 * setter.
 */
package zalroria.zalrirex.app.view.chatroom.editinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets RoomEditInfoActivity's injected field. DaggerAppComponent fills the base presenter and the
 * fragment injectors itself before calling injectRoomEditInfoPresenter.
 */
public final class RoomEditInfoActivity_MembersInjector implements MembersInjector<RoomEditInfoActivity> {
  private final Provider<RoomEditInfoPresenter> roomEditInfoPresenterProvider;

  public RoomEditInfoActivity_MembersInjector(Provider<RoomEditInfoPresenter> roomEditInfoPresenterProvider) {
    this.roomEditInfoPresenterProvider = roomEditInfoPresenterProvider;
  }

  public static MembersInjector<RoomEditInfoActivity> create(Provider<RoomEditInfoPresenter> roomEditInfoPresenterProvider) {
    return new RoomEditInfoActivity_MembersInjector(roomEditInfoPresenterProvider);
  }

  @Override
  public void injectMembers(RoomEditInfoActivity instance) {
    // The provider is asked on every call, so each injected activity gets whatever the provider
    // returns at that moment.
    injectRoomEditInfoPresenter(instance, roomEditInfoPresenterProvider.get());
  }

  public static void injectRoomEditInfoPresenter(RoomEditInfoActivity instance, RoomEditInfoPresenter roomEditInfoPresenter) {
    // Writes the field directly, so the field cannot be private and must be visible from this
    // package.
    instance.roomEditInfoPresenter = roomEditInfoPresenter;
  }
}
