/*
 * Supplies ContestDetailsPresenter objects to the dependency graph. get draws a JoinContestUseCase
 * from the stored provider and builds a new presenter on every call. create wraps a provider in a
 * factory. newContestDetailsPresenter builds a presenter from a use case that has already been
 * resolved.
 */
package zalroria.zalrirex.app.view.contestdetail.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.JoinContestUseCase;

public final class ContestDetailsPresenter_Factory implements Factory<ContestDetailsPresenter> {
  private final Provider<JoinContestUseCase> joinContestUseCaseProvider;

  public ContestDetailsPresenter_Factory(
      Provider<JoinContestUseCase> joinContestUseCaseProvider) {
    this.joinContestUseCaseProvider = joinContestUseCaseProvider;
  }

  @Override
  public ContestDetailsPresenter get() {
    return provideInstance(joinContestUseCaseProvider);
  }

  public static ContestDetailsPresenter provideInstance(
      Provider<JoinContestUseCase> joinContestUseCaseProvider) {
    return new ContestDetailsPresenter(joinContestUseCaseProvider.get());
  }

  public static ContestDetailsPresenter_Factory create(
      Provider<JoinContestUseCase> joinContestUseCaseProvider) {
    return new ContestDetailsPresenter_Factory(joinContestUseCaseProvider);
  }

  public static ContestDetailsPresenter newContestDetailsPresenter(
      JoinContestUseCase joinContestUseCase) {
    return new ContestDetailsPresenter(joinContestUseCase);
  }
}
