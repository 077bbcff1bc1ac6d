/*
 * Creates MyRoomsPresenter instances for injection from two providers, one for each use case. get
 * delegates to provideInstance, which takes a fresh value from both providers and constructs a new
 * presenter, so repeated calls return separate presenters. create wraps the two providers in a
 * factory, and newMyRoomsPresenter builds a presenter directly from use cases already in hand.
 */
package zalroria.zalrirex.app.view.chatroom.list.my;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.GetMyAndRecentLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.RestoreLiveRoomContestUseCase;

public final class MyRoomsPresenter_Factory implements Factory<MyRoomsPresenter> {
  private final Provider<GetMyAndRecentLiveRoomsUseCase> getMyAndRecentLiveRoomsUseCaseProvider;

  private final Provider<RestoreLiveRoomContestUseCase> restoreLiveRoomContestUseCaseProvider;

  public MyRoomsPresenter_Factory(
      Provider<GetMyAndRecentLiveRoomsUseCase> getMyAndRecentLiveRoomsUseCaseProvider,
      Provider<RestoreLiveRoomContestUseCase> restoreLiveRoomContestUseCaseProvider) {
    this.getMyAndRecentLiveRoomsUseCaseProvider = getMyAndRecentLiveRoomsUseCaseProvider;
    this.restoreLiveRoomContestUseCaseProvider = restoreLiveRoomContestUseCaseProvider;
  }

  @Override
  public MyRoomsPresenter get() {
    // Each call builds a new presenter; no instance is cached here.
    return provideInstance(getMyAndRecentLiveRoomsUseCaseProvider, restoreLiveRoomContestUseCaseProvider);
  }

  public static MyRoomsPresenter provideInstance(
      Provider<GetMyAndRecentLiveRoomsUseCase> getMyAndRecentLiveRoomsUseCaseProvider,
      Provider<RestoreLiveRoomContestUseCase> restoreLiveRoomContestUseCaseProvider) {
    // Arguments follow the constructor order: the list use case first, the restore use case
    // second.
    return new MyRoomsPresenter(getMyAndRecentLiveRoomsUseCaseProvider.get(), restoreLiveRoomContestUseCaseProvider.get());
  }

  public static MyRoomsPresenter_Factory create(
      Provider<GetMyAndRecentLiveRoomsUseCase> getMyAndRecentLiveRoomsUseCaseProvider,
      Provider<RestoreLiveRoomContestUseCase> restoreLiveRoomContestUseCaseProvider) {
    return new MyRoomsPresenter_Factory(getMyAndRecentLiveRoomsUseCaseProvider, restoreLiveRoomContestUseCaseProvider);
  }

  /**
   * Builds a presenter from use cases already in hand, without going through the providers.
   */
  public static MyRoomsPresenter newMyRoomsPresenter(
      GetMyAndRecentLiveRoomsUseCase getMyAndRecentLiveRoomsUseCase, RestoreLiveRoomContestUseCase restoreLiveRoomContestUseCase) {
    return new MyRoomsPresenter(getMyAndRecentLiveRoomsUseCase, restoreLiveRoomContestUseCase);
  }
}
