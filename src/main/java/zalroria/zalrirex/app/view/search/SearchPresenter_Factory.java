/*
 * Dagger factory for SearchPresenter. get() draws a use case from the provider and builds a new
 * presenter every time it is called, with nothing cached here. create wraps a provider;
 * newSearchPresenter skips the provider and takes a use case directly.
 */
package zalroria.zalrirex.app.view.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.SearchSuggestUseCase;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider;

  public SearchPresenter_Factory(Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider) {
    this.searchSuggestUseCaseProvider = searchSuggestUseCaseProvider;
  }

  @Override
  public SearchPresenter get() {
    return provideInstance(searchSuggestUseCaseProvider);
  }

  public static SearchPresenter provideInstance(
      Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider) {
    // The provider is consulted per call, so whether presenters share a use case depends on that
    // provider's scope.
    return new SearchPresenter(searchSuggestUseCaseProvider.get());
  }

  public static SearchPresenter_Factory create(
      Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider) {
    return new SearchPresenter_Factory(searchSuggestUseCaseProvider);
  }

  public static SearchPresenter newSearchPresenter(SearchSuggestUseCase searchSuggestUseCase) {
    return new SearchPresenter(searchSuggestUseCase);
  }
}
