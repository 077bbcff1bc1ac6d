/*
 * Injects the BasePresenter that BaseActivity declares into a SettingActivity by delegating to
 * BaseActivity_MembersInjector; SettingActivity adds no injected members of its own.
 */
package zalroria.zalrirex.app.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  public SettingActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<BasePresenter> basePresenterProvider) {
    return new SettingActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Calls get() on every injection, so whether instances are shared depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
