/*
 * Fills the presenter field of a UserRoomFragment, drawing one get() from the provider on every
 * injectMembers call. The static injectUserRoomPresenter does the plain field assignment and
 * accepts any presenter.
 */
package zalroria.zalrirex.app.view.chatroom.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRoomFragment_MembersInjector implements MembersInjector<UserRoomFragment> {
  private final Provider<UserRoomPresenter> userRoomPresenterProvider;

  public UserRoomFragment_MembersInjector(Provider<UserRoomPresenter> userRoomPresenterProvider) {
    this.userRoomPresenterProvider = userRoomPresenterProvider;
  }

  public static MembersInjector<UserRoomFragment> create(
      Provider<UserRoomPresenter> userRoomPresenterProvider) {
    return new UserRoomFragment_MembersInjector(userRoomPresenterProvider);
  }

  @Override
  public void injectMembers(UserRoomFragment instance) {
    injectUserRoomPresenter(instance, userRoomPresenterProvider.get());
  }

  public static void injectUserRoomPresenter(UserRoomFragment instance,
      UserRoomPresenter userRoomPresenter) {
    // Writes the package-private field directly, so that field must not become private.
    instance.userRoomPresenter = userRoomPresenter;
  }
}
