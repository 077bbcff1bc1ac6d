/*
 * Dagger factory for RoomInfoPresenter. It keeps providers for the delete and renew use cases and,
 * on each get(), builds a new presenter from the values those providers return at that moment.
 */
package zalroria.zalrirex.app.view.chatroom.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.DeleteLiveRoomUseCase;
import zalroria.zalrirex.domain.session.RenewLiveRoomUseCase;

public final class RoomInfoPresenter_Factory implements Factory<RoomInfoPresenter> {
  private final Provider<DeleteLiveRoomUseCase> deleteLiveRoomUseCaseProvider;

  private final Provider<RenewLiveRoomUseCase> renewLiveRoomUseCaseProvider;

  public RoomInfoPresenter_Factory(Provider<DeleteLiveRoomUseCase> deleteLiveRoomUseCaseProvider,
      Provider<RenewLiveRoomUseCase> renewLiveRoomUseCaseProvider) {
    this.deleteLiveRoomUseCaseProvider = deleteLiveRoomUseCaseProvider;
    this.renewLiveRoomUseCaseProvider = renewLiveRoomUseCaseProvider;
  }

  @Override
  public RoomInfoPresenter get() {
    // Sends instance creation through the static provideInstance, so both paths build the
    // presenter the same way.
    return provideInstance(deleteLiveRoomUseCaseProvider, renewLiveRoomUseCaseProvider);
  }

  public static RoomInfoPresenter provideInstance(
      Provider<DeleteLiveRoomUseCase> deleteLiveRoomUseCaseProvider,
      Provider<RenewLiveRoomUseCase> renewLiveRoomUseCaseProvider) {
    return new RoomInfoPresenter(deleteLiveRoomUseCaseProvider.get(), renewLiveRoomUseCaseProvider.get());
  }

  /**
   * Wraps the two providers. No use case is resolved until get() is called.
   */
  public static RoomInfoPresenter_Factory create(
      Provider<DeleteLiveRoomUseCase> deleteLiveRoomUseCaseProvider,
      Provider<RenewLiveRoomUseCase> renewLiveRoomUseCaseProvider) {
    return new RoomInfoPresenter_Factory(deleteLiveRoomUseCaseProvider, renewLiveRoomUseCaseProvider);
  }

  /**
   * Builds a presenter from use cases already in hand, with no providers involved.
   */
  public static RoomInfoPresenter newRoomInfoPresenter(DeleteLiveRoomUseCase deleteLiveRoomUseCase,
      RenewLiveRoomUseCase renewLiveRoomUseCase) {
    return new RoomInfoPresenter(deleteLiveRoomUseCase, renewLiveRoomUseCase);
  }
}
