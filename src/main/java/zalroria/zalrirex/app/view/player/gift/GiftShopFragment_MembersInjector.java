/*
 * Fills the giftShopPresenter field of GiftShopFragment from a Provider. injectMembers takes a
 * value from the provider on each call and hands it to the static injectGiftShopPresenter, which
 * assigns the package-private field directly.
 */
package zalroria.zalrirex.app.view.player.gift;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftShopFragment_MembersInjector implements MembersInjector<GiftShopFragment> {
  private final Provider<GiftShopPresenter> giftShopPresenterProvider;

  public GiftShopFragment_MembersInjector(Provider<GiftShopPresenter> giftShopPresenterProvider) {
    this.giftShopPresenterProvider = giftShopPresenterProvider;
  }

  public static MembersInjector<GiftShopFragment> create(
      Provider<GiftShopPresenter> giftShopPresenterProvider) {
    return new GiftShopFragment_MembersInjector(giftShopPresenterProvider);
  }

  @Override
  public void injectMembers(GiftShopFragment instance) {
    injectGiftShopPresenter(instance, giftShopPresenterProvider.get());
  }

  public static void injectGiftShopPresenter(GiftShopFragment instance,
      GiftShopPresenter giftShopPresenter) {
    instance.giftShopPresenter = giftShopPresenter;
  }
}
