/*
 * Injects the BasePresenter into a ZalrirexWebActivity by taking a value from its provider and
 * passing it to BaseActivity_MembersInjector, the same path LevelAcitivty uses.
 */
package zalroria.zalrirex.app.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class ZalrirexWebActivity_MembersInjector implements MembersInjector<ZalrirexWebActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  public ZalrirexWebActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<ZalrirexWebActivity> create(
      Provider<BasePresenter> basePresenterProvider) {
    return new ZalrirexWebActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(ZalrirexWebActivity instance) {
    // The provider is asked once per injection, and the result is stored on the activity through
    // the base injector.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
