/*
 * Builds ContestRoomsPresenter instances. get and provideInstance take a use case from the
 * provider each time and build a new presenter with it. create wraps a provider in a new factory,
 * and newContestRoomsPresenter builds a presenter from a use case passed in directly.
 */
package zalroria.zalrirex.app.view.chatroom.list.contest;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.GetAllLiveRoomContestsUseCase;

public final class ContestRoomsPresenter_Factory implements Factory<ContestRoomsPresenter> {
  /**
   * This provider is read on each get rather than at construction, so every presenter receives
   * whatever use case the provider hands out at that moment.
   */
  private final Provider<GetAllLiveRoomContestsUseCase> getAllLiveRoomContestsUseCaseProvider;

  public ContestRoomsPresenter_Factory(
      Provider<GetAllLiveRoomContestsUseCase> getAllLiveRoomContestsUseCaseProvider) {
    this.getAllLiveRoomContestsUseCaseProvider = getAllLiveRoomContestsUseCaseProvider;
  }

  @Override
  public ContestRoomsPresenter get() {
    return provideInstance(getAllLiveRoomContestsUseCaseProvider);
  }

  public static ContestRoomsPresenter provideInstance(
      Provider<GetAllLiveRoomContestsUseCase> getAllLiveRoomContestsUseCaseProvider) {
    return new ContestRoomsPresenter(getAllLiveRoomContestsUseCaseProvider.get());
  }

  public static ContestRoomsPresenter_Factory create(
      Provider<GetAllLiveRoomContestsUseCase> getAllLiveRoomContestsUseCaseProvider) {
    return new ContestRoomsPresenter_Factory(getAllLiveRoomContestsUseCaseProvider);
  }

  public static ContestRoomsPresenter newContestRoomsPresenter(
      GetAllLiveRoomContestsUseCase getAllLiveRoomContestsUseCase) {
    return new ContestRoomsPresenter(getAllLiveRoomContestsUseCase);
  }
}
