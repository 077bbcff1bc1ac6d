/*
 * Injects a GiftRoomPresenter from a Dagger provider into a GiftRoomFragment's giftShopPresenter
 * field. Injection has to run before initFragment, which calls setView on that presenter.
 */
package zalroria.zalrirex.app.view.chatroom.gift;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftRoomFragment_MembersInjector implements MembersInjector<GiftRoomFragment> {
  private final Provider<GiftRoomPresenter> giftShopPresenterProvider;

  public GiftRoomFragment_MembersInjector(Provider<GiftRoomPresenter> giftShopPresenterProvider) {
    this.giftShopPresenterProvider = giftShopPresenterProvider;
  }

  public static MembersInjector<GiftRoomFragment> create(
      Provider<GiftRoomPresenter> giftShopPresenterProvider) {
    return new GiftRoomFragment_MembersInjector(giftShopPresenterProvider);
  }

  @Override
  public void injectMembers(GiftRoomFragment instance) {
    // Asks the provider for an instance on each call, so whether one presenter is shared depends
    // on its scope.
    injectGiftShopPresenter(instance, giftShopPresenterProvider.get());
  }

  public static void injectGiftShopPresenter(GiftRoomFragment instance,
      GiftRoomPresenter giftShopPresenter) {
    instance.giftShopPresenter = giftShopPresenter;
  }
}
