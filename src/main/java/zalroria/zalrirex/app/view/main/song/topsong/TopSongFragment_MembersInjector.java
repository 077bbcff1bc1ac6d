/*
 * Fills a TopSongFragment's presenter after the fragment already exists, taking a new value from
 * the provider on each injectMembers call. This injector sets only this one field.
 */
package zalroria.zalrirex.app.view.main.song.topsong;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected TopSongPresenter of TopSongFragment (field searchPresenter).
 */
public final class TopSongFragment_MembersInjector implements MembersInjector<TopSongFragment> {
  private final Provider<TopSongPresenter> searchPresenterProvider;

  public TopSongFragment_MembersInjector(Provider<TopSongPresenter> searchPresenterProvider) {
    this.searchPresenterProvider = searchPresenterProvider;
  }

  public static MembersInjector<TopSongFragment> create(Provider<TopSongPresenter> searchPresenterProvider) {
    return new TopSongFragment_MembersInjector(searchPresenterProvider);
  }

  @Override
  public void injectMembers(TopSongFragment instance) {
    // get() runs on every injection, so the provider decides whether fragments share a presenter.
    injectSearchPresenter(instance, searchPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so searchPresenter must stay non-private and in this package.
   */
  public static void injectSearchPresenter(TopSongFragment instance, TopSongPresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }
}
