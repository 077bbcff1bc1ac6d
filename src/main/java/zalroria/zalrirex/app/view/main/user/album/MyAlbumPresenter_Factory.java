/*
 * Builds MyAlbumPresenter instances for injection. create returns one shared stateless factory,
 * and get, provideInstance and newMyAlbumPresenter each construct a new presenter.
 */
package zalroria.zalrirex.app.view.main.user.album;

import dagger.internal.Factory;

public final class MyAlbumPresenter_Factory implements Factory<MyAlbumPresenter> {
  private static final MyAlbumPresenter_Factory INSTANCE = new MyAlbumPresenter_Factory();

  @Override
  public MyAlbumPresenter get() {
    return provideInstance();
  }

  public static MyAlbumPresenter provideInstance() {
    return new MyAlbumPresenter();
  }

  public static MyAlbumPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyAlbumPresenter newMyAlbumPresenter() {
    return new MyAlbumPresenter();
  }
}
