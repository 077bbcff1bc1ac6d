/*
 * Sets AlbumActivity's injected fields. injectMembers takes each value from its Provider at call
 * time; create builds the injector, and the static injectAlbumPresenter sets the presenter field
 * directly.
 */
package zalroria.zalrirex.app.view.album;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class AlbumActivity_MembersInjector implements MembersInjector<AlbumActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<AlbumPresenter> albumPresenterProvider;

  public AlbumActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<AlbumPresenter> albumPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.albumPresenterProvider = albumPresenterProvider;
  }

  public static MembersInjector<AlbumActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<AlbumPresenter> albumPresenterProvider) {
    return new AlbumActivity_MembersInjector(basePresenterProvider, albumPresenterProvider);
  }

  @Override
  public void injectMembers(AlbumActivity instance) {
    // The base presenter goes in first through BaseActivity's injector, then the album presenter.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectAlbumPresenter(instance, albumPresenterProvider.get());
  }

  public static void injectAlbumPresenter(AlbumActivity instance, AlbumPresenter albumPresenter) {
    instance.albumPresenter = albumPresenter;
  }
}
