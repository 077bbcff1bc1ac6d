/*
 * Dagger factory that builds RoomContestPresenter from providers of its two use cases. get
 * delegates to provideInstance, which asks both providers for values on every call, so each get
 * constructs a new presenter. create wraps a pair of providers in a factory, and
 * newRoomContestPresenter builds a presenter directly from ready instances. The providers are
 * fixed at construction.
 */
package zalroria.zalrirex.app.view.pkroom.contest;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.CreateLiveRoomContestUseCase;

public final class RoomContestPresenter_Factory implements Factory<RoomContestPresenter> {
  private final Provider<AllGiftUseCase> allGiftUseCaseProvider;

  private final Provider<CreateLiveRoomContestUseCase> createLiveRoomContestUseCaseProvider;

  public RoomContestPresenter_Factory(Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<CreateLiveRoomContestUseCase> createLiveRoomContestUseCaseProvider) {
    this.allGiftUseCaseProvider = allGiftUseCaseProvider;
    this.createLiveRoomContestUseCaseProvider = createLiveRoomContestUseCaseProvider;
  }

  @Override
  public RoomContestPresenter get() {
    return provideInstance(allGiftUseCaseProvider, createLiveRoomContestUseCaseProvider);
  }

  public static RoomContestPresenter provideInstance(
      Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<CreateLiveRoomContestUseCase> createLiveRoomContestUseCaseProvider) {
    // Providers are read in constructor argument order, the gift use case first, then the contest
    // use case.
    return new RoomContestPresenter(allGiftUseCaseProvider.get(), createLiveRoomContestUseCaseProvider.get());
  }

  public static RoomContestPresenter_Factory create(
      Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<CreateLiveRoomContestUseCase> createLiveRoomContestUseCaseProvider) {
    return new RoomContestPresenter_Factory(allGiftUseCaseProvider, createLiveRoomContestUseCaseProvider);
  }

  public static RoomContestPresenter newRoomContestPresenter(AllGiftUseCase allGiftUseCase,
      CreateLiveRoomContestUseCase createLiveRoomContestUseCase) {
    return new RoomContestPresenter(allGiftUseCase, createLiveRoomContestUseCase);
  }
}
