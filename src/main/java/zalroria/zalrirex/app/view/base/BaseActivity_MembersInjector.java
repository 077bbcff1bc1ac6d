/*
 * Dagger member injector for BaseActivity: each injectMembers call takes one BasePresenter from
 * the provider given at construction and writes it into the activity's basePresenter field.
 */
package zalroria.zalrirex.app.view.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  public BaseActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<BasePresenter> basePresenterProvider) {
    return new BaseActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Calls provider.get() on every injection, so whether activities share a presenter depends on
    // the provider's binding.
    injectBasePresenter(instance, basePresenterProvider.get());
  }

  public static void injectBasePresenter(BaseActivity instance, BasePresenter basePresenter) {
    instance.basePresenter = basePresenter;
  }
}
