/*
 * Fills a FriendsListActivity's injected fields from two providers. The base presenter is set
 * through the base activity's injector, and the friends list presenter is set directly on its
 * package-visible field. Each injectMembers call takes a get() from each provider, so whether
 * instances are shared depends on how those providers are scoped.
 */
package zalroria.zalrirex.app.view.friendlist;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class FriendsListActivity_MembersInjector implements MembersInjector<FriendsListActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<FriendsListPresenter> friendsListPresenterProvider;

  public FriendsListActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<FriendsListPresenter> friendsListPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.friendsListPresenterProvider = friendsListPresenterProvider;
  }

  public static MembersInjector<FriendsListActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<FriendsListPresenter> friendsListPresenterProvider) {
    return new FriendsListActivity_MembersInjector(basePresenterProvider, friendsListPresenterProvider);
  }

  @Override
  public void injectMembers(FriendsListActivity instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    // The direct assignment works because friendsListPresenter has package access and this class
    // is in the same package.
    injectFriendsListPresenter(instance, friendsListPresenterProvider.get());
  }

  public static void injectFriendsListPresenter(FriendsListActivity instance,
      FriendsListPresenter friendsListPresenter) {
    instance.friendsListPresenter = friendsListPresenter;
  }
}
