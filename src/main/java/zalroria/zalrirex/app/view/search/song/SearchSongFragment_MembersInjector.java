/*
 * Sets SearchSongFragment's only injected field, the search-song presenter, from a provider. Each
 * injectMembers call takes a new get(), so scoping decides sharing.
 */
package zalroria.zalrirex.app.view.search.song;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSongFragment_MembersInjector
    implements MembersInjector<SearchSongFragment> {
  private final Provider<SearchSongPresenter>
      searchSongPresenterProvider;

  public SearchSongFragment_MembersInjector(
      Provider<SearchSongPresenter>
          searchSongPresenterProvider) {
    this.searchSongPresenterProvider =
        searchSongPresenterProvider;
  }

  public static MembersInjector<SearchSongFragment> create(
      Provider<SearchSongPresenter>
          searchSongPresenterProvider) {
    return new SearchSongFragment_MembersInjector(
        searchSongPresenterProvider);
  }

  @Override
  public void injectMembers(SearchSongFragment instance) {
    injectSearchSongPresenter(
        instance, searchSongPresenterProvider.get());
  }

  public static void injectSearchSongPresenter(
      SearchSongFragment instance,
      SearchSongPresenter searchSongPresenter) {
    // Writes the field directly, so searchSongPresenter must stay non-private and visible in this
    // package.
    instance.searchSongPresenter =
        searchSongPresenter;
  }
}
