/*
 * Builds TopUsersPresenter objects for the injector by taking a TopUserUseCase from the stored
 * provider on each get() and passing it to the constructor. Each get() call creates a new
 * presenter and makes a new provider.get() call.
 */
package zalroria.zalrirex.app.view.topuser;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.TopUserUseCase;

public final class TopUsersPresenter_Factory implements Factory<TopUsersPresenter> {
  private final Provider<TopUserUseCase> topUserUseCaseProvider;

  public TopUsersPresenter_Factory(Provider<TopUserUseCase> topUserUseCaseProvider) {
    this.topUserUseCaseProvider = topUserUseCaseProvider;
  }

  @Override
  public TopUsersPresenter get() {
    return provideInstance(topUserUseCaseProvider);
  }

  public static TopUsersPresenter provideInstance(Provider<TopUserUseCase> topUserUseCaseProvider) {
    return new TopUsersPresenter(topUserUseCaseProvider.get());
  }

  public static TopUsersPresenter_Factory create(Provider<TopUserUseCase> topUserUseCaseProvider) {
    return new TopUsersPresenter_Factory(topUserUseCaseProvider);
  }

  /**
   * Builds a presenter straight from a use case it is given, with no provider involved.
   */
  public static TopUsersPresenter newTopUsersPresenter(TopUserUseCase topUserUseCase) {
    return new TopUsersPresenter(topUserUseCase);
  }
}
