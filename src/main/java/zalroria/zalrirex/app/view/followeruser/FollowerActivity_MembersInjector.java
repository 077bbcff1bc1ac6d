package zalroria.zalrirex.app.view.followeruser;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

/**
 * Injects both the base-class presenter and this screen's presenter into an activity that already
 * exists.
 */
public final class FollowerActivity_MembersInjector
    implements MembersInjector<FollowerActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<FollowerPresenter> followerPresenterProvider;

  public FollowerActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<FollowerPresenter> followerPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.followerPresenterProvider = followerPresenterProvider;
  }

  public static MembersInjector<FollowerActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<FollowerPresenter> followerPresenterProvider) {
    return new FollowerActivity_MembersInjector(basePresenterProvider, followerPresenterProvider);
  }

  @Override
  public void injectMembers(FollowerActivity instance) {
    // get() is called on every injection, so the provider decides whether instances are shared.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectFollowerPresenter(instance, followerPresenterProvider.get());
  }

  /**
   * Writes the field directly, so followerPresenter must stay non-private and in this package.
   */
  public static void injectFollowerPresenter(FollowerActivity instance,
      FollowerPresenter followerPresenter) {
    instance.followerPresenter = followerPresenter;
  }
}
