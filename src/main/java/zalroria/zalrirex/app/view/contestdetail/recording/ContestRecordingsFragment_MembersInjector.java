/*
 * Sets the presenter field on a ContestRecordingsFragment from a Provider. The fragment gets a
 * ContestRecordingsPresenter without building one itself.
 */
package zalroria.zalrirex.app.view.contestdetail.recording;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContestRecordingsFragment_MembersInjector implements MembersInjector<ContestRecordingsFragment> {
  private final Provider<ContestRecordingsPresenter> contestRecordingsPresenterProvider;

  public ContestRecordingsFragment_MembersInjector(
      Provider<ContestRecordingsPresenter> contestRecordingsPresenterProvider) {
    this.contestRecordingsPresenterProvider = contestRecordingsPresenterProvider;
  }

  public static MembersInjector<ContestRecordingsFragment> create(
      Provider<ContestRecordingsPresenter> contestRecordingsPresenterProvider) {
    return new ContestRecordingsFragment_MembersInjector(contestRecordingsPresenterProvider);
  }

  @Override
  public void injectMembers(ContestRecordingsFragment instance) {
    // Each injection asks the provider for a presenter. Whether the instance is shared depends on
    // how the provider is bound.
    injectContestRecordingsPresenter(instance, contestRecordingsPresenterProvider.get());
  }

  public static void injectContestRecordingsPresenter(ContestRecordingsFragment instance,
      ContestRecordingsPresenter contestRecordingsPresenter) {
    // Writes the package-private field directly, which is why the field cannot be private.
    instance.contestRecordingsPresenter = contestRecordingsPresenter;
  }
}
