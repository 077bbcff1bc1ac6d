/*
 * Injects a UserActivity's dependencies from four providers. The base presenter and the two
 * fragment injectors are set through the injectors of the base activity classes, then
 * userPresenter is set directly. Each injectMembers call takes a fresh get() from every provider,
 * so whether instances are shared depends on how those providers are scoped.
 */
package zalroria.zalrirex.app.view.user;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity_MembersInjector;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<UserPresenter> userPresenterProvider;

  public UserActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<UserPresenter> userPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.userPresenterProvider = userPresenterProvider;
  }

  public static MembersInjector<UserActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<UserPresenter> userPresenterProvider) {
    return new UserActivity_MembersInjector(basePresenterProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, userPresenterProvider);
  }

  /**
   * Fills the inherited fields first, then userPresenter, which must be set before initActivity
   * calls userPresenter.setView.
   */
  @Override
  public void injectMembers(UserActivity instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectUserPresenter(instance, userPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works from the same package as
   * UserActivity. Being public and static, it can be called without an injector instance.
   */
  public static void injectUserPresenter(UserActivity instance, UserPresenter userPresenter) {
    instance.userPresenter = userPresenter;
  }
}
