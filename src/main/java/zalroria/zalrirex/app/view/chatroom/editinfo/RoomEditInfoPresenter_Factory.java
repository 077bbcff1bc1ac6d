/*
 * Dagger factory that builds a RoomEditInfoPresenter from a provider of its use case, asking the
 * provider once for each presenter it builds.
 */
package zalroria.zalrirex.app.view.chatroom.editinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.UpdateLiveRoomPropertyUseCase;

public final class RoomEditInfoPresenter_Factory implements Factory<RoomEditInfoPresenter> {
  private final Provider<UpdateLiveRoomPropertyUseCase> updateLiveRoomPropertyUseCaseProvider;

  public RoomEditInfoPresenter_Factory(
      Provider<UpdateLiveRoomPropertyUseCase> updateLiveRoomPropertyUseCaseProvider) {
    this.updateLiveRoomPropertyUseCaseProvider = updateLiveRoomPropertyUseCaseProvider;
  }

  @Override
  public RoomEditInfoPresenter get() {
    // Each call builds a new presenter; nothing is cached here.
    return provideInstance(updateLiveRoomPropertyUseCaseProvider);
  }

  public static RoomEditInfoPresenter provideInstance(
      Provider<UpdateLiveRoomPropertyUseCase> updateLiveRoomPropertyUseCaseProvider) {
    return new RoomEditInfoPresenter(updateLiveRoomPropertyUseCaseProvider.get());
  }

  /**
   * Wraps the provider without resolving it; the use case is first requested on get().
   */
  public static RoomEditInfoPresenter_Factory create(
      Provider<UpdateLiveRoomPropertyUseCase> updateLiveRoomPropertyUseCaseProvider) {
    return new RoomEditInfoPresenter_Factory(updateLiveRoomPropertyUseCaseProvider);
  }

  /**
   * Builds a presenter from a use case that is already resolved, without any provider.
   */
  public static RoomEditInfoPresenter newRoomEditInfoPresenter(
      UpdateLiveRoomPropertyUseCase updateLiveRoomPropertyUseCase) {
    return new RoomEditInfoPresenter(updateLiveRoomPropertyUseCase);
  }
}
