/*
 * Creates ContestPresenter instances. get and provideInstance pull a GetContestsUseCase from the
 * provider for every presenter they build, while newContestPresenter takes a use case directly.
 * create only wraps the provider and builds nothing yet.
 */
package zalroria.zalrirex.app.view.contest;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.GetContestsUseCase;

public final class ContestPresenter_Factory implements Factory<ContestPresenter> {
  private final Provider<GetContestsUseCase> getContestsUseCaseProvider;

  public ContestPresenter_Factory(Provider<GetContestsUseCase> getContestsUseCaseProvider) {
    this.getContestsUseCaseProvider = getContestsUseCaseProvider;
  }

  @Override
  public ContestPresenter get() {
    // A new presenter on every call; the factory keeps no instance.
    return provideInstance(getContestsUseCaseProvider);
  }

  public static ContestPresenter provideInstance(
      Provider<GetContestsUseCase> getContestsUseCaseProvider) {
    return new ContestPresenter(getContestsUseCaseProvider.get());
  }

  public static ContestPresenter_Factory create(
      Provider<GetContestsUseCase> getContestsUseCaseProvider) {
    return new ContestPresenter_Factory(getContestsUseCaseProvider);
  }

  public static ContestPresenter newContestPresenter(GetContestsUseCase getContestsUseCase) {
    return new ContestPresenter(getContestsUseCase);
  }
}
