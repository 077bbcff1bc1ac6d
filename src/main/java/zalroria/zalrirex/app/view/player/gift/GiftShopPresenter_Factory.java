/*
 * Builds GiftShopPresenter instances for Dagger from two use-case providers. get() routes through
 * provideInstance, which takes one value from each provider on every call and passes both to the
 * presenter constructor. create() wraps the providers into a factory. newGiftShopPresenter()
 * builds from ready values and touches no provider.
 */
package zalroria.zalrirex.app.view.player.gift;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.SendGiftInRecordingUseCase;

public final class GiftShopPresenter_Factory implements Factory<GiftShopPresenter> {
  /**
   * The providers are stored unresolved and queried only when a presenter is built, so each get()
   * on this factory asks them again.
   */
  private final Provider<AllGiftUseCase> allGiftUseCaseProvider;

  private final Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider;

  public GiftShopPresenter_Factory(
      Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider) {
    this.allGiftUseCaseProvider = allGiftUseCaseProvider;
    this.sendGiftInRecordingUseCaseProvider = sendGiftInRecordingUseCaseProvider;
  }

  @Override
  public GiftShopPresenter get() {
    // Every call constructs a new presenter; whether the use cases are shared between presenters
    // depends on what the providers return.
    return provideInstance(allGiftUseCaseProvider, sendGiftInRecordingUseCaseProvider);
  }

  public static GiftShopPresenter provideInstance(
      Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider) {
    return new GiftShopPresenter(
        allGiftUseCaseProvider.get(), sendGiftInRecordingUseCaseProvider.get());
  }

  public static GiftShopPresenter_Factory create(
      Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider) {
    return new GiftShopPresenter_Factory(
        allGiftUseCaseProvider, sendGiftInRecordingUseCaseProvider);
  }

  /**
   * Takes already-resolved use cases, for callers that build the presenter outside the provider
   * path.
   */
  public static GiftShopPresenter newGiftShopPresenter(
      AllGiftUseCase allGiftUseCase, SendGiftInRecordingUseCase sendGiftInRecordingUseCase) {
    return new GiftShopPresenter(allGiftUseCase, sendGiftInRecordingUseCase);
  }
}
