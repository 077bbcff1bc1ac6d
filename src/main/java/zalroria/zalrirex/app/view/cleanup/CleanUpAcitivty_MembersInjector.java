/*
 * Injects the BasePresenter into a CleanUpAcitivty. It takes one instance from the supplied
 * Provider and hands it to BaseActivity_MembersInjector.injectBasePresenter; create is a static
 * factory equivalent to the constructor.
 */
package zalroria.zalrirex.app.view.cleanup;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class CleanUpAcitivty_MembersInjector implements MembersInjector<CleanUpAcitivty> {
  private final Provider<BasePresenter> basePresenterProvider;

  public CleanUpAcitivty_MembersInjector(Provider<BasePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<CleanUpAcitivty> create(
      Provider<BasePresenter> basePresenterProvider) {
    return new CleanUpAcitivty_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(CleanUpAcitivty instance) {
    // get is called on each injection, so whether activities share a presenter depends on the
    // provider's scoping.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
