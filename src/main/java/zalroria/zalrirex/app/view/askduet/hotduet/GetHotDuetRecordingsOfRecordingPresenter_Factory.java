/*
 * Makes presenter instances for dependency injection by taking a use case from a provider and
 * passing it to the presenter constructor. get and provideInstance ask the provider for a use case
 * on each call, while newGetHotDuetRecordingsOfRecordingPresenter takes one supplied directly.
 */
package zalroria.zalrirex.app.view.askduet.hotduet;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.GetHotDuetUseCase;

public final class GetHotDuetRecordingsOfRecordingPresenter_Factory
    implements Factory<GetHotDuetRecordingsOfRecordingPresenter> {
  private final Provider<GetHotDuetUseCase> topRecordingUseCaseProvider;

  public GetHotDuetRecordingsOfRecordingPresenter_Factory(
      Provider<GetHotDuetUseCase> topRecordingUseCaseProvider) {
    this.topRecordingUseCaseProvider = topRecordingUseCaseProvider;
  }

  @Override
  public GetHotDuetRecordingsOfRecordingPresenter get() {
    return provideInstance(topRecordingUseCaseProvider);
  }

  public static GetHotDuetRecordingsOfRecordingPresenter provideInstance(
      Provider<GetHotDuetUseCase> topRecordingUseCaseProvider) {
    // A new presenter is made on every call, so this factory keeps no presenter of its own.
    return new GetHotDuetRecordingsOfRecordingPresenter(topRecordingUseCaseProvider.get());
  }

  public static GetHotDuetRecordingsOfRecordingPresenter_Factory create(
      Provider<GetHotDuetUseCase> topRecordingUseCaseProvider) {
    return new GetHotDuetRecordingsOfRecordingPresenter_Factory(topRecordingUseCaseProvider);
  }

  /**
   * This overload skips the provider, for callers that already hold a use case.
   */
  public static GetHotDuetRecordingsOfRecordingPresenter newGetHotDuetRecordingsOfRecordingPresenter(
      GetHotDuetUseCase getHotDuetUseCase) {
    return new GetHotDuetRecordingsOfRecordingPresenter(getHotDuetUseCase);
  }
}
