/*
 * Sets SearchUserFragment's only injected field, the search-user presenter, from a provider. Each
 * injectMembers call takes a new get(), so scoping decides sharing.
 */
package zalroria.zalrirex.app.view.search.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserFragment_MembersInjector
    implements MembersInjector<SearchUserFragment> {
  private final Provider<SearchUserPresenter>
      searchUserPresenterProvider;

  public SearchUserFragment_MembersInjector(
      Provider<SearchUserPresenter>
          searchUserPresenterProvider) {
    this.searchUserPresenterProvider =
        searchUserPresenterProvider;
  }

  public static MembersInjector<SearchUserFragment> create(
      Provider<SearchUserPresenter>
          searchUserPresenterProvider) {
    return new SearchUserFragment_MembersInjector(
        searchUserPresenterProvider);
  }

  @Override
  public void injectMembers(SearchUserFragment instance) {
    injectSearchUserPresenter(
        instance, searchUserPresenterProvider.get());
  }

  public static void injectSearchUserPresenter(
      SearchUserFragment instance,
      SearchUserPresenter searchUserPresenter) {
    // Writes the field directly, so searchUserPresenter must stay non-private and visible in this
    // package.
    instance.searchUserPresenter =
        searchUserPresenter;
  }
}
