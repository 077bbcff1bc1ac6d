/*
 * Dagger members injector for GiftPKRoomFragment that sets its package-visible giftPKRoomPresenter
 * field. injectMembers takes a presenter from the provider and hands it to the static setter,
 * which can also be called directly.
 */
package zalroria.zalrirex.app.view.pkroom.gift;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftPKRoomFragment_MembersInjector
    implements MembersInjector<GiftPKRoomFragment> {

  private final Provider<GiftPKRoomPresenter> giftPKRoomPresenterProvider;

  public GiftPKRoomFragment_MembersInjector(Provider<GiftPKRoomPresenter> giftPKRoomPresenterProvider) {
    this.giftPKRoomPresenterProvider = giftPKRoomPresenterProvider;
  }

  public static MembersInjector<GiftPKRoomFragment> create(Provider<GiftPKRoomPresenter> giftPKRoomPresenterProvider) {
    return new GiftPKRoomFragment_MembersInjector(giftPKRoomPresenterProvider);
  }

  @Override
  public void injectMembers(GiftPKRoomFragment instance) {
    // get() runs on every injection; whether callers share one presenter depends on the provider's
    // binding.
    injectGiftPKRoomPresenter(instance, giftPKRoomPresenterProvider.get());
  }

  public static void injectGiftPKRoomPresenter(GiftPKRoomFragment instance,
      GiftPKRoomPresenter giftPKRoomPresenter) {
    instance.giftPKRoomPresenter = giftPKRoomPresenter;
  }
}
