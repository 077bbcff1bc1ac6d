/*
 * Fills MyAlbumFragment's @Inject presenter field. injectMembers draws a value from the provider
 * on every call and assigns it through injectMyAlbumPresenter, which can also be called directly
 * with a presenter.
 */
package zalroria.zalrirex.app.view.main.user.album;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAlbumFragment_MembersInjector implements MembersInjector<MyAlbumFragment> {
  private final Provider<MyAlbumPresenter> myAlbumPresenterProvider;

  public MyAlbumFragment_MembersInjector(Provider<MyAlbumPresenter> myAlbumPresenterProvider) {
    this.myAlbumPresenterProvider = myAlbumPresenterProvider;
  }

  public static MembersInjector<MyAlbumFragment> create(
      Provider<MyAlbumPresenter> myAlbumPresenterProvider) {
    return new MyAlbumFragment_MembersInjector(myAlbumPresenterProvider);
  }

  @Override
  public void injectMembers(MyAlbumFragment instance) {
    injectMyAlbumPresenter(instance, myAlbumPresenterProvider.get());
  }

  public static void injectMyAlbumPresenter(MyAlbumFragment instance,
      MyAlbumPresenter myAlbumPresenter) {
    instance.myAlbumPresenter = myAlbumPresenter;
  }
}
