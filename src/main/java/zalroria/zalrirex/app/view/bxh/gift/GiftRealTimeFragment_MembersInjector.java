/*
 * Supplies a GiftRealTimeFragment with its presenter under Dagger's MembersInjector contract:
 * injectMembers takes one GiftRealTimePresenter from the provider and writes it into the
 * fragment's giftShopPresenter field.
 */
package zalroria.zalrirex.app.view.bxh.gift;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftRealTimeFragment_MembersInjector implements MembersInjector<GiftRealTimeFragment> {
  private final Provider<GiftRealTimePresenter> giftShopPresenterProvider;

  public GiftRealTimeFragment_MembersInjector(Provider<GiftRealTimePresenter> giftShopPresenterProvider) {
    this.giftShopPresenterProvider = giftShopPresenterProvider;
  }

  public static MembersInjector<GiftRealTimeFragment> create(
      Provider<GiftRealTimePresenter> giftShopPresenterProvider) {
    return new GiftRealTimeFragment_MembersInjector(giftShopPresenterProvider);
  }

  @Override
  public void injectMembers(GiftRealTimeFragment instance) {
    // Calls get() on every injection, so whether fragments share one presenter depends on the
    // provider's scope and not on this class.
    injectGiftShopPresenter(instance, giftShopPresenterProvider.get());
  }

  public static void injectGiftShopPresenter(GiftRealTimeFragment instance,
      GiftRealTimePresenter giftShopPresenter) {
    // This is a direct field write, so giftShopPresenter must stay visible within the package.
    instance.giftShopPresenter = giftShopPresenter;
  }
}
