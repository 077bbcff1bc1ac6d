/*
 * Creates HotRoomsPresenter instances for injection. get delegates to provideInstance, which takes
 * a use case from the provider and constructs a new presenter, so each call returns a separate
 * presenter. create wraps a provider in a factory, and newHotRoomsPresenter builds a presenter
 * from a use case already in hand.
 */
package zalroria.zalrirex.app.view.chatroom.list.hot;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.GetHotLiveRoomsUseCase;

public final class HotRoomsPresenter_Factory implements Factory<HotRoomsPresenter> {
  private final Provider<GetHotLiveRoomsUseCase> getHotLiveRoomsUseCaseProvider;

  public HotRoomsPresenter_Factory(Provider<GetHotLiveRoomsUseCase> getHotLiveRoomsUseCaseProvider) {
    this.getHotLiveRoomsUseCaseProvider = getHotLiveRoomsUseCaseProvider;
  }

  @Override
  public HotRoomsPresenter get() {
    return provideInstance(getHotLiveRoomsUseCaseProvider);
  }

  public static HotRoomsPresenter provideInstance(
      Provider<GetHotLiveRoomsUseCase> getHotLiveRoomsUseCaseProvider) {
    return new HotRoomsPresenter(getHotLiveRoomsUseCaseProvider.get());
  }

  public static HotRoomsPresenter_Factory create(
      Provider<GetHotLiveRoomsUseCase> getHotLiveRoomsUseCaseProvider) {
    return new HotRoomsPresenter_Factory(getHotLiveRoomsUseCaseProvider);
  }

  public static HotRoomsPresenter newHotRoomsPresenter(
      GetHotLiveRoomsUseCase getHotLiveRoomsUseCase) {
    return new HotRoomsPresenter(getHotLiveRoomsUseCase);
  }
}
