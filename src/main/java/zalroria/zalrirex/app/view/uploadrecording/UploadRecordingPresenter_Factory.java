/*
 * Supplies UploadRecordingPresenter instances for Dagger. get() takes a GetRecordingUseCase from
 * the provider and builds a new presenter on every call. create wraps a provider in a factory, and
 * newUploadRecordingPresenter builds a presenter directly from a use case already in hand.
 */
package zalroria.zalrirex.app.view.uploadrecording;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.GetRecordingUseCase;

public final class UploadRecordingPresenter_Factory implements Factory<UploadRecordingPresenter> {
  private final Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  public UploadRecordingPresenter_Factory(
      Provider<GetRecordingUseCase> getRecordingUseCaseProvider) {
    this.getRecordingUseCaseProvider = getRecordingUseCaseProvider;
  }

  @Override
  public UploadRecordingPresenter get() {
    // Calls the provider each time, so every presenter is built with whatever use case the
    // provider returns at that moment.
    return provideInstance(getRecordingUseCaseProvider);
  }

  public static UploadRecordingPresenter provideInstance(
      Provider<GetRecordingUseCase> getRecordingUseCaseProvider) {
    return new UploadRecordingPresenter(getRecordingUseCaseProvider.get());
  }

  public static UploadRecordingPresenter_Factory create(
      Provider<GetRecordingUseCase> getRecordingUseCaseProvider) {
    return new UploadRecordingPresenter_Factory(getRecordingUseCaseProvider);
  }

  public static UploadRecordingPresenter newUploadRecordingPresenter(
      GetRecordingUseCase getRecordingUseCase) {
    return new UploadRecordingPresenter(getRecordingUseCase);
  }
}
