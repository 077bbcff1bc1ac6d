/*
 * Creates ContestDetailsAPresenter instances. get and provideInstance pull a GetContestUseCase
 * from the provider for every presenter they build, while newContestDetailsAPresenter takes a use
 * case directly. create only wraps the provider and builds nothing yet.
 */
package zalroria.zalrirex.app.view.contestdetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.GetContestUseCase;

public final class ContestDetailsAPresenter_Factory implements Factory<ContestDetailsAPresenter> {
  private final Provider<GetContestUseCase> getContestUseCaseProvider;

  public ContestDetailsAPresenter_Factory(Provider<GetContestUseCase> getContestUseCaseProvider) {
    this.getContestUseCaseProvider = getContestUseCaseProvider;
  }

  @Override
  public ContestDetailsAPresenter get() {
    // A new presenter on every call; the factory keeps no instance.
    return provideInstance(getContestUseCaseProvider);
  }

  public static ContestDetailsAPresenter provideInstance(
      Provider<GetContestUseCase> getContestUseCaseProvider) {
    return new ContestDetailsAPresenter(getContestUseCaseProvider.get());
  }

  public static ContestDetailsAPresenter_Factory create(
      Provider<GetContestUseCase> getContestUseCaseProvider) {
    return new ContestDetailsAPresenter_Factory(getContestUseCaseProvider);
  }

  public static ContestDetailsAPresenter newContestDetailsAPresenter(
      GetContestUseCase getContestUseCase) {
    return new ContestDetailsAPresenter(getContestUseCase);
  }
}
