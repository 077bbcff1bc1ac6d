/*
 * A Dagger factory for AdminAndSpecialPresenter. Each get call takes a SearchSuggestUseCase from
 * the provider and constructs a new presenter, so no instance is shared through this class. The
 * static create and newAdminAndSpecialPresenter methods build the factory or the presenter without
 * going through get.
 */
package zalroria.zalrirex.app.view.chatroom.admin2special;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.SearchSuggestUseCase;

public final class AdminAndSpecialPresenter_Factory implements Factory<AdminAndSpecialPresenter> {
  private final Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider;

  public AdminAndSpecialPresenter_Factory(
      Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider) {
    this.searchSuggestUseCaseProvider = searchSuggestUseCaseProvider;
  }

  @Override
  public AdminAndSpecialPresenter get() {
    return provideInstance(searchSuggestUseCaseProvider);
  }

  public static AdminAndSpecialPresenter provideInstance(
      Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider) {
    return new AdminAndSpecialPresenter(searchSuggestUseCaseProvider.get());
  }

  public static AdminAndSpecialPresenter_Factory create(
      Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider) {
    return new AdminAndSpecialPresenter_Factory(searchSuggestUseCaseProvider);
  }

  /**
   * Builds the presenter from a use case the caller already holds, with no provider involved.
   */
  public static AdminAndSpecialPresenter newAdminAndSpecialPresenter(
      SearchSuggestUseCase searchSuggestUseCase) {
    return new AdminAndSpecialPresenter(searchSuggestUseCase);
  }
}
