/*
 * Supplies the fragment's presenter through Dagger's MembersInjector contract by pulling an
 * instance from a Provider and writing it straight into the fragment's field. The instance method
 * injectMembers delegates to the static setter, which a Dagger component can also call directly
 * when it already has a presenter in hand.
 */
package zalroria.zalrirex.app.view.chatroom.choosebeat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseBeatToChatRoomFragment_MembersInjector implements MembersInjector<ChooseBeatToChatRoomFragment> {
  private final Provider<ChooseBeatToChatRoomPresenter> chooseBeatToChatRoomPresenterProvider;

  public ChooseBeatToChatRoomFragment_MembersInjector(
      Provider<ChooseBeatToChatRoomPresenter> chooseBeatToChatRoomPresenterProvider) {
    this.chooseBeatToChatRoomPresenterProvider = chooseBeatToChatRoomPresenterProvider;
  }

  public static MembersInjector<ChooseBeatToChatRoomFragment> create(
      Provider<ChooseBeatToChatRoomPresenter> chooseBeatToChatRoomPresenterProvider) {
    return new ChooseBeatToChatRoomFragment_MembersInjector(chooseBeatToChatRoomPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseBeatToChatRoomFragment instance) {
    // Calls get() on every injection; whether repeated calls yield the same presenter depends on
    // the binding's scope, not on this class.
    injectChooseBeatToChatRoomPresenter(instance, chooseBeatToChatRoomPresenterProvider.get());
  }

  public static void injectChooseBeatToChatRoomPresenter(
      ChooseBeatToChatRoomFragment instance,
      ChooseBeatToChatRoomPresenter chooseBeatToChatRoomPresenter) {
    // A direct field write, so the fragment's field must not be private and must be reachable from
    // this package.
    instance.chooseBeatToChatRoomPresenter = chooseBeatToChatRoomPresenter;
  }
}
