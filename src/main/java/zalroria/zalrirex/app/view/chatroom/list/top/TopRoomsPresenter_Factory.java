/*
 * Dagger factory for TopRoomsPresenter. get builds a new presenter on each call from the use case
 * its provider returns, and create wraps a provider in a factory. newTopRoomsPresenter builds a
 * presenter from a use case already in hand, with no provider involved.
 */
package zalroria.zalrirex.app.view.chatroom.list.top;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.GetTopLiveRoomsUseCase;

public final class TopRoomsPresenter_Factory implements Factory<TopRoomsPresenter> {
  private final Provider<GetTopLiveRoomsUseCase> getTopLiveRoomsUseCaseProvider;

  public TopRoomsPresenter_Factory(
      Provider<GetTopLiveRoomsUseCase> getTopLiveRoomsUseCaseProvider) {
    this.getTopLiveRoomsUseCaseProvider = getTopLiveRoomsUseCaseProvider;
  }

  @Override
  public TopRoomsPresenter get() {
    return provideInstance(getTopLiveRoomsUseCaseProvider);
  }

  public static TopRoomsPresenter provideInstance(
      Provider<GetTopLiveRoomsUseCase> getTopLiveRoomsUseCaseProvider) {
    // The provider is queried on every call, so each presenter gets whatever instance the
    // provider's scope yields.
    return new TopRoomsPresenter(getTopLiveRoomsUseCaseProvider.get());
  }

  public static TopRoomsPresenter_Factory create(
      Provider<GetTopLiveRoomsUseCase> getTopLiveRoomsUseCaseProvider) {
    return new TopRoomsPresenter_Factory(getTopLiveRoomsUseCaseProvider);
  }

  public static TopRoomsPresenter newTopRoomsPresenter(
      GetTopLiveRoomsUseCase getTopLiveRoomsUseCase) {
    return new TopRoomsPresenter(getTopLiveRoomsUseCase);
  }
}
