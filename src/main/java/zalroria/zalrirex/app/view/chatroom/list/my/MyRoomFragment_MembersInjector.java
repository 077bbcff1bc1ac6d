/*
 * Fills the injected presenter field of MyRoomFragment. injectMembers takes a presenter from the
 * provider on each call and passes it to injectMyRoomsPresenter, which writes the package-private
 * field directly. This must happen before initFragment, which calls setView on that field.
 */
package zalroria.zalrirex.app.view.chatroom.list.my;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRoomFragment_MembersInjector implements MembersInjector<MyRoomFragment> {
  private final Provider<MyRoomsPresenter> myRoomsPresenterProvider;

  public MyRoomFragment_MembersInjector(Provider<MyRoomsPresenter> myRoomsPresenterProvider) {
    this.myRoomsPresenterProvider = myRoomsPresenterProvider;
  }

  public static MembersInjector<MyRoomFragment> create(
      Provider<MyRoomsPresenter> myRoomsPresenterProvider) {
    return new MyRoomFragment_MembersInjector(myRoomsPresenterProvider);
  }

  @Override
  public void injectMembers(MyRoomFragment instance) {
    injectMyRoomsPresenter(instance, myRoomsPresenterProvider.get());
  }

  public static void injectMyRoomsPresenter(MyRoomFragment instance,
      MyRoomsPresenter myRoomsPresenter) {
    instance.myRoomsPresenter = myRoomsPresenter;
  }
}
