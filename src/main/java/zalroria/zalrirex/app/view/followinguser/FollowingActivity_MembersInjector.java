/*
 * Fills a FollowingActivity's injected fields from two providers: the base presenter through
 * BaseActivity_MembersInjector, then followingPresenter directly. Each injectMembers call asks
 * both providers again, so whether instances are shared depends on how those providers are scoped.
 * The static injectFollowingPresenter lets a caller set the field without going through a
 * provider.
 */
package zalroria.zalrirex.app.view.followinguser;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class FollowingActivity_MembersInjector
    implements MembersInjector<FollowingActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<FollowingPresenter> followingPresenterProvider;

  public FollowingActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<FollowingPresenter> followingPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.followingPresenterProvider = followingPresenterProvider;
  }

  public static MembersInjector<FollowingActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<FollowingPresenter> followingPresenterProvider) {
    return new FollowingActivity_MembersInjector(basePresenterProvider, followingPresenterProvider);
  }

  @Override
  public void injectMembers(FollowingActivity instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectFollowingPresenter(instance, followingPresenterProvider.get());
  }

  public static void injectFollowingPresenter(FollowingActivity instance,
      FollowingPresenter followingPresenter) {
    // Writes the package-private field directly, which works only because this class is in the
    // activity's package.
    instance.followingPresenter = followingPresenter;
  }
}
