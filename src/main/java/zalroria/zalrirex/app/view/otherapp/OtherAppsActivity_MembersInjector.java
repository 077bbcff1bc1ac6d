/*
 * Fills the two injected fields of an OtherAppsActivity from Dagger providers. injectMembers sets
 * the base presenter through BaseActivity's injector first, then the activity's own presenter. It
 * asks each provider for a value on every call.
 */
package zalroria.zalrirex.app.view.otherapp;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class OtherAppsActivity_MembersInjector implements MembersInjector<OtherAppsActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<OtherAppsPresenter> otherAppsPresenterProvider;

  public OtherAppsActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<OtherAppsPresenter> otherAppsPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.otherAppsPresenterProvider = otherAppsPresenterProvider;
  }

  public static MembersInjector<OtherAppsActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<OtherAppsPresenter> otherAppsPresenterProvider) {
    return new OtherAppsActivity_MembersInjector(basePresenterProvider, otherAppsPresenterProvider);
  }

  @Override
  public void injectMembers(OtherAppsActivity instance) {
    // The inherited field is filled before the subclass field, following the class hierarchy.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectOtherAppsPresenter(instance, otherAppsPresenterProvider.get());
  }

  /**
   * Assigns the package-visible field directly. Because the method is static, it can be called
   * without an injector instance, with any presenter.
   */
  public static void injectOtherAppsPresenter(OtherAppsActivity instance, OtherAppsPresenter otherAppsPresenter) {
    instance.otherAppsPresenter = otherAppsPresenter;
  }
}
