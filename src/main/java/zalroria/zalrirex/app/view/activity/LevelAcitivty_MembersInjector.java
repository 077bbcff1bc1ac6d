/*
 * Injects the BasePresenter into a LevelAcitivty by taking a value from the provider and handing
 * it to BaseActivity_MembersInjector.
 */
package zalroria.zalrirex.app.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class LevelAcitivty_MembersInjector implements MembersInjector<LevelAcitivty> {
  private final Provider<BasePresenter> basePresenterProvider;

  public LevelAcitivty_MembersInjector(Provider<BasePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<LevelAcitivty> create(
      Provider<BasePresenter> basePresenterProvider) {
    return new LevelAcitivty_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(LevelAcitivty instance) {
    // The provider is asked on every injection, so whether screens share one presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
