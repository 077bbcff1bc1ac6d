/*
 * Dagger factory that builds `GiftPKRoomPresenter` from providers of its two use cases. `create`
 * stores the providers. `get` calls each provider again on every call, so each call yields a new
 * presenter. `newGiftPKRoomPresenter` skips the providers and takes instances that are already
 * built.
 */
package zalroria.zalrirex.app.view.pkroom.gift;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.SendGiftInPKRoomUseCase;

public final class GiftPKRoomPresenter_Factory implements Factory<GiftPKRoomPresenter> {
  private final Provider<AllGiftUseCase> allGiftUseCaseProvider;

  private final Provider<SendGiftInPKRoomUseCase> sendGiftInPKRoomUseCaseProvider;

  public GiftPKRoomPresenter_Factory(Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<SendGiftInPKRoomUseCase> sendGiftInPKRoomUseCaseProvider) {
    this.allGiftUseCaseProvider = allGiftUseCaseProvider;
    this.sendGiftInPKRoomUseCaseProvider = sendGiftInPKRoomUseCaseProvider;
  }

  @Override
  public GiftPKRoomPresenter get() {
    // No caching here: two `get()` calls produce two separate presenters.
    return provideInstance(allGiftUseCaseProvider, sendGiftInPKRoomUseCaseProvider);
  }

  public static GiftPKRoomPresenter provideInstance(
      Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<SendGiftInPKRoomUseCase> sendGiftInPKRoomUseCaseProvider) {
    // The use cases are fetched in constructor-argument order.
    return new GiftPKRoomPresenter(allGiftUseCaseProvider.get(), sendGiftInPKRoomUseCaseProvider.get());
  }

  public static GiftPKRoomPresenter_Factory create(
      Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<SendGiftInPKRoomUseCase> sendGiftInPKRoomUseCaseProvider) {
    return new GiftPKRoomPresenter_Factory(allGiftUseCaseProvider, sendGiftInPKRoomUseCaseProvider);
  }

  public static GiftPKRoomPresenter newGiftPKRoomPresenter(AllGiftUseCase allGiftUseCase,
      SendGiftInPKRoomUseCase sendGiftInPKRoomUseCase) {
    return new GiftPKRoomPresenter(allGiftUseCase, sendGiftInPKRoomUseCase);
  }
}
