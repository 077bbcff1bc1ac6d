/*
 * Dagger factory for SearchRoomPresenter. get builds a new presenter on each call from the two use
 * cases its providers return, and create wraps the providers in a factory. newSearchRoomPresenter
 * builds a presenter from use cases already in hand, with no providers involved.
 */
package zalroria.zalrirex.app.view.chatroom.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.SearchLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.SearchSuggestUseCase;

public final class SearchRoomPresenter_Factory implements Factory<SearchRoomPresenter> {
  private final Provider<SearchLiveRoomsUseCase> searchLiveRoomsUseCaseProvider;

  private final Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider;

  public SearchRoomPresenter_Factory(
      Provider<SearchLiveRoomsUseCase> searchLiveRoomsUseCaseProvider,
      Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider) {
    this.searchLiveRoomsUseCaseProvider = searchLiveRoomsUseCaseProvider;
    this.searchSuggestUseCaseProvider = searchSuggestUseCaseProvider;
  }

  @Override
  public SearchRoomPresenter get() {
    // Defers to the static provideInstance, so a direct get and the static path build presenters
    // the same way.
    return provideInstance(searchLiveRoomsUseCaseProvider, searchSuggestUseCaseProvider);
  }

  public static SearchRoomPresenter provideInstance(
      Provider<SearchLiveRoomsUseCase> searchLiveRoomsUseCaseProvider,
      Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider) {
    // Both providers are queried on every call, the live-rooms use case first and the suggest use
    // case second, matching the constructor's parameter order.
    return new SearchRoomPresenter(searchLiveRoomsUseCaseProvider.get(), searchSuggestUseCaseProvider.get());
  }

  public static SearchRoomPresenter_Factory create(
      Provider<SearchLiveRoomsUseCase> searchLiveRoomsUseCaseProvider,
      Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider) {
    return new SearchRoomPresenter_Factory(searchLiveRoomsUseCaseProvider, searchSuggestUseCaseProvider);
  }

  public static SearchRoomPresenter newSearchRoomPresenter(
      SearchLiveRoomsUseCase searchLiveRoomsUseCase, SearchSuggestUseCase searchSuggestUseCase) {
    return new SearchRoomPresenter(searchLiveRoomsUseCase, searchSuggestUseCase);
  }
}
