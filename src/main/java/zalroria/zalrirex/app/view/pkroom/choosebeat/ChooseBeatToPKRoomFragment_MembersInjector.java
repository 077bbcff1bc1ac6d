/*
 * Puts a presenter into a ChooseBeatToPKRoomFragment through Dagger's MembersInjector contract.
 * The Provider passed to the constructor, or to create, is asked for a presenter on each
 * injectMembers call. The static helper then writes that presenter straight into the fragment's
 * chooseBeatToChatRoomPresenter field.
 */
package zalroria.zalrirex.app.view.pkroom.choosebeat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseBeatToPKRoomFragment_MembersInjector implements MembersInjector<ChooseBeatToPKRoomFragment> {
  private final Provider<ChooseBeatToPKRoomPresenter> chooseBeatToChatRoomPresenterProvider;

  public ChooseBeatToPKRoomFragment_MembersInjector(
      Provider<ChooseBeatToPKRoomPresenter> chooseBeatToChatRoomPresenterProvider) {
    this.chooseBeatToChatRoomPresenterProvider = chooseBeatToChatRoomPresenterProvider;
  }

  public static MembersInjector<ChooseBeatToPKRoomFragment> create(
      Provider<ChooseBeatToPKRoomPresenter> chooseBeatToChatRoomPresenterProvider) {
    return new ChooseBeatToPKRoomFragment_MembersInjector(chooseBeatToChatRoomPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseBeatToPKRoomFragment instance) {
    // Provider.get() runs on every injection, so whether fragments share one presenter depends on
    // how the provider is scoped.
    injectChooseBeatToChatRoomPresenter(instance, chooseBeatToChatRoomPresenterProvider.get());
  }

  public static void injectChooseBeatToChatRoomPresenter(ChooseBeatToPKRoomFragment instance,
      ChooseBeatToPKRoomPresenter chooseBeatToChatRoomPresenter) {
    instance.chooseBeatToChatRoomPresenter = chooseBeatToChatRoomPresenter;
  }
}
