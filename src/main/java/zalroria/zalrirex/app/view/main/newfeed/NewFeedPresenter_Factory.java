/*
 * Dagger factory for NewFeedPresenter. Each get() call takes one NewFeedUseCase from the provider
 * and builds a new presenter, and nothing is cached here.
 */
package zalroria.zalrirex.app.view.main.newfeed;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.NewFeedUseCase;

public final class NewFeedPresenter_Factory implements Factory<NewFeedPresenter> {
  private final Provider<NewFeedUseCase> newFeedUseCaseProvider;

  public NewFeedPresenter_Factory(Provider<NewFeedUseCase> newFeedUseCaseProvider) {
    this.newFeedUseCaseProvider = newFeedUseCaseProvider;
  }

  @Override
  public NewFeedPresenter get() {
    return provideInstance(newFeedUseCaseProvider);
  }

  public static NewFeedPresenter provideInstance(
      Provider<NewFeedUseCase> newFeedUseCaseProvider) {
    // The provider is asked at build time, so the provider decides whether the use case is shared
    // between presenters.
    return new NewFeedPresenter(newFeedUseCaseProvider.get());
  }

  public static NewFeedPresenter_Factory create(
      Provider<NewFeedUseCase> newFeedUseCaseProvider) {
    return new NewFeedPresenter_Factory(newFeedUseCaseProvider);
  }

  /**
   * Builds a presenter straight from a use case, without going through a provider.
   */
  public static NewFeedPresenter newNewFeedPresenter(NewFeedUseCase newFeedUseCase) {
    return new NewFeedPresenter(newFeedUseCase);
  }
}
