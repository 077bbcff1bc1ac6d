/*
 * Sets the presenter field of a ContestDetailsFragment from a provider given at construction.
 * injectMembers draws one presenter per call, and create builds the injector from that provider.
 * This must run before initFragment, which calls setView on the presenter.
 */
package zalroria.zalrirex.app.view.contestdetail.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContestDetailsFragment_MembersInjector implements MembersInjector<ContestDetailsFragment> {
  private final Provider<ContestDetailsPresenter> contestDetailsPresenterProvider;

  public ContestDetailsFragment_MembersInjector(
      Provider<ContestDetailsPresenter> contestDetailsPresenterProvider) {
    this.contestDetailsPresenterProvider = contestDetailsPresenterProvider;
  }

  public static MembersInjector<ContestDetailsFragment> create(
      Provider<ContestDetailsPresenter> contestDetailsPresenterProvider) {
    return new ContestDetailsFragment_MembersInjector(contestDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(ContestDetailsFragment instance) {
    injectContestDetailsPresenter(instance, contestDetailsPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works only because the field is visible from this package.
   */
  public static void injectContestDetailsPresenter(ContestDetailsFragment instance,
      ContestDetailsPresenter contestDetailsPresenter) {
    instance.contestDetailsPresenter = contestDetailsPresenter;
  }
}
