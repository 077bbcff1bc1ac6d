/*
 * Fills the @Inject fields of a ContestActivity from two providers: the base presenter first,
 * through BaseActivity_MembersInjector, then the ContestPresenter. Each injectMembers call asks
 * each provider once, so whether instances are shared depends on how the providers are scoped.
 */
package zalroria.zalrirex.app.view.contest;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class ContestActivity_MembersInjector implements MembersInjector<ContestActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<ContestPresenter> contestPresenterProvider;

  public ContestActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<ContestPresenter> contestPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contestPresenterProvider = contestPresenterProvider;
  }

  public static MembersInjector<ContestActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<ContestPresenter> contestPresenterProvider) {
    return new ContestActivity_MembersInjector(basePresenterProvider, contestPresenterProvider);
  }

  @Override
  public void injectMembers(ContestActivity instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectContestPresenter(instance, contestPresenterProvider.get());
  }

  /**
   * A plain field assignment, usable on its own without any provider.
   */
  public static void injectContestPresenter(ContestActivity instance,
      ContestPresenter contestPresenter) {
    instance.contestPresenter = contestPresenter;
  }
}
