/*
 * Fills the injected presenters of a DisplayImageActivity: injectMembers takes one instance from
 * each provider, passes the base presenter to the BaseActivity injector and assigns albumPresenter
 * directly.
 */
package zalroria.zalrirex.app.view.album;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class DisplayImageActivity_MembersInjector implements MembersInjector<DisplayImageActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<AlbumPresenter> albumPresenterProvider;

  public DisplayImageActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<AlbumPresenter> albumPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.albumPresenterProvider = albumPresenterProvider;
  }

  public static MembersInjector<DisplayImageActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<AlbumPresenter> albumPresenterProvider) {
    return new DisplayImageActivity_MembersInjector(basePresenterProvider, albumPresenterProvider);
  }

  @Override
  public void injectMembers(DisplayImageActivity instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectAlbumPresenter(instance, albumPresenterProvider.get());
  }

  /**
   * Static so the album presenter can be assigned on its own, without the base presenter.
   */
  public static void injectAlbumPresenter(DisplayImageActivity instance,
      AlbumPresenter albumPresenter) {
    instance.albumPresenter = albumPresenter;
  }
}
