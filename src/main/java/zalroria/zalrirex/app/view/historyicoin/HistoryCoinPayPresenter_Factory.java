/*
 * Creates HistoryCoinPayPresenter instances, taking the use case from a provider. get and
 * provideInstance ask the provider again on each call and build a new presenter each time.
 * newHistoryCoinPayPresenter builds one from a use case passed in directly.
 */
package zalroria.zalrirex.app.view.historyicoin;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.IcoinHistoryUseCase;

public final class HistoryCoinPayPresenter_Factory implements Factory<HistoryCoinPayPresenter> {
  private final Provider<IcoinHistoryUseCase> icoinHistoryUseCaseProvider;

  public HistoryCoinPayPresenter_Factory(
          Provider<IcoinHistoryUseCase> icoinHistoryUseCaseProvider) {
    this.icoinHistoryUseCaseProvider = icoinHistoryUseCaseProvider;
  }

  /**
   * Nothing is cached here, so each get call returns a new presenter.
   */
  @Override
  public HistoryCoinPayPresenter get() {
    return provideInstance(icoinHistoryUseCaseProvider);
  }

  public static HistoryCoinPayPresenter provideInstance(
          Provider<IcoinHistoryUseCase> icoinHistoryUseCaseProvider) {
    return new HistoryCoinPayPresenter(icoinHistoryUseCaseProvider.get());
  }

  public static HistoryCoinPayPresenter_Factory create(
          Provider<IcoinHistoryUseCase> icoinHistoryUseCaseProvider) {
    return new HistoryCoinPayPresenter_Factory(icoinHistoryUseCaseProvider);
  }

  public static HistoryCoinPayPresenter newHistoryCoinPayPresenter(
      IcoinHistoryUseCase icoinHistoryUseCase) {
    return new HistoryCoinPayPresenter(icoinHistoryUseCase);
  }
}
