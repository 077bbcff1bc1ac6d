/*
 * Fills TopDuetActivity's injected fields from two providers: first the base presenter through
 * BaseActivity_MembersInjector, then topDuetPresenter directly.
 */
package zalroria.zalrirex.app.view.topduet;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class TopDuetActivity_MembersInjector implements MembersInjector<TopDuetActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<TopDuetPresenter> topDuetPresenterProvider;

  public TopDuetActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<TopDuetPresenter> topDuetPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.topDuetPresenterProvider = topDuetPresenterProvider;
  }

  public static MembersInjector<TopDuetActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<TopDuetPresenter> topDuetPresenterProvider) {
    return new TopDuetActivity_MembersInjector(basePresenterProvider, topDuetPresenterProvider);
  }

  @Override
  public void injectMembers(TopDuetActivity instance) {
    // Each call asks both providers again, base presenter first, so whether instances are shared
    // depends on how the providers are scoped.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectTopDuetPresenter(instance, topDuetPresenterProvider.get());
  }

  public static void injectTopDuetPresenter(TopDuetActivity instance,
      TopDuetPresenter topDuetPresenter) {
    // A direct field write, which works only because topDuetPresenter is package-private and this
    // class is in the same package.
    instance.topDuetPresenter = topDuetPresenter;
  }
}
