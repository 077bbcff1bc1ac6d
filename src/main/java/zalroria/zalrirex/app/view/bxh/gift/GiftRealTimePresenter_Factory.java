/*
 * Creates GiftRealTimePresenter instances for Dagger from two use-case providers. get() delegates
 * to provideInstance, which calls get() on each provider once and passes both results to the
 * constructor. create builds the factory, and newGiftRealTimePresenter builds a presenter from use
 * cases already in hand.
 */
package zalroria.zalrirex.app.view.bxh.gift;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.SendGiftInRecordingUseCase;

public final class GiftRealTimePresenter_Factory implements Factory<GiftRealTimePresenter> {
  private final Provider<AllGiftUseCase> allGiftUseCaseProvider;

  private final Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider;

  public GiftRealTimePresenter_Factory(Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider) {
    this.allGiftUseCaseProvider = allGiftUseCaseProvider;
    this.sendGiftInRecordingUseCaseProvider = sendGiftInRecordingUseCaseProvider;
  }

  @Override
  public GiftRealTimePresenter get() {
    // Nothing is cached here, so each call yields a new presenter.
    return provideInstance(allGiftUseCaseProvider, sendGiftInRecordingUseCaseProvider);
  }

  public static GiftRealTimePresenter provideInstance(
      Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider) {
    // Java evaluates arguments left to right, so the AllGiftUseCase provider is read before the
    // SendGiftInRecordingUseCase provider.
    return new GiftRealTimePresenter(allGiftUseCaseProvider.get(), sendGiftInRecordingUseCaseProvider.get());
  }

  public static GiftRealTimePresenter_Factory create(
      Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider) {
    return new GiftRealTimePresenter_Factory(allGiftUseCaseProvider, sendGiftInRecordingUseCaseProvider);
  }

  /**
   * Skips the providers for callers that already hold both use cases.
   */
  public static GiftRealTimePresenter newGiftRealTimePresenter(AllGiftUseCase allGiftUseCase,
      SendGiftInRecordingUseCase sendGiftInRecordingUseCase) {
    return new GiftRealTimePresenter(allGiftUseCase, sendGiftInRecordingUseCase);
  }
}
