/*
 * Injects the fragment's presenter: injectMembers takes a TopRoomsPresenter from the provider on
 * each call and assigns it straight to the field, which is why that field is package-visible
 * rather than private.
 */
package zalroria.zalrirex.app.view.chatroom.list.top;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopRoomFragment_MembersInjector implements MembersInjector<TopRoomFragment> {
  private final Provider<TopRoomsPresenter> topRoomsPresenterProvider;

  public TopRoomFragment_MembersInjector(Provider<TopRoomsPresenter> topRoomsPresenterProvider) {
    this.topRoomsPresenterProvider = topRoomsPresenterProvider;
  }

  public static MembersInjector<TopRoomFragment> create(
      Provider<TopRoomsPresenter> topRoomsPresenterProvider) {
    return new TopRoomFragment_MembersInjector(topRoomsPresenterProvider);
  }

  @Override
  public void injectMembers(TopRoomFragment instance) {
    // Calls the provider once per injection; whether instances are shared depends on how the
    // provider is scoped.
    injectTopRoomsPresenter(instance, topRoomsPresenterProvider.get());
  }

  public static void injectTopRoomsPresenter(TopRoomFragment instance,
      TopRoomsPresenter topRoomsPresenter) {
    instance.topRoomsPresenter = topRoomsPresenter;
  }
}
