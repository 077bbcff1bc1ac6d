/*
 * Builds ServicePresenter instances for Dagger from seven use-case providers: audio, VIP audio,
 * video, VIP video and mix-client file uploads, plus recording upload and recording update. The
 * factory only stores the providers. get() hands them to provideInstance, which resolves each
 * provider once and passes the results to the presenter constructor in a fixed order. create() is
 * the static entry that wraps providers into a factory, while newServicePresenter skips providers
 * and takes use cases that are already resolved. Nothing is cached here, so every get() call
 * constructs a new presenter.
 */
package zalroria.zalrirex.app.view.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.FileUploadAudioMixClientUseCase;
import zalroria.zalrirex.domain.session.FileUploadAudioUseCase;
import zalroria.zalrirex.domain.session.FileUploadForVipAudioUseCase;
import zalroria.zalrirex.domain.session.FileUploadForVipVideoUseCase;
import zalroria.zalrirex.domain.session.FileUploadVideoUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingUseCase;
import zalroria.zalrirex.domain.session.UploadRecordingUseCase;

public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  /**
   * Kept unresolved so that a use case is fetched only when a presenter is built, not when the
   * factory is created; the six fields below follow the same rule.
   */
  private final Provider<FileUploadAudioUseCase> fileUploadAudioUseCaseProvider;

  private final Provider<FileUploadForVipAudioUseCase> fileUploadForVipAudioUseCaseProvider;

  private final Provider<FileUploadVideoUseCase> fileUploadVideoUseCaseProvider;

  private final Provider<FileUploadForVipVideoUseCase> fileUploadForVipVideoUseCaseProvider;

  private final Provider<FileUploadAudioMixClientUseCase> fileUploadAudioMixClientUseCaseProvider;

  private final Provider<UploadRecordingUseCase> uploadRecordingUseCaseProvider;

  private final Provider<UpdateRecordingUseCase> updateRecordingUseCaseProvider;

  /**
   * Only stores the seven providers; no use case is created at this point.
   */
  public ServicePresenter_Factory(
      Provider<FileUploadAudioUseCase> fileUploadAudioUseCaseProvider,
      Provider<FileUploadForVipAudioUseCase> fileUploadForVipAudioUseCaseProvider,
      Provider<FileUploadVideoUseCase> fileUploadVideoUseCaseProvider,
      Provider<FileUploadForVipVideoUseCase> fileUploadForVipVideoUseCaseProvider,
      Provider<FileUploadAudioMixClientUseCase> fileUploadAudioMixClientUseCaseProvider,
      Provider<UploadRecordingUseCase> uploadRecordingUseCaseProvider,
      Provider<UpdateRecordingUseCase> updateRecordingUseCaseProvider) {

    this.fileUploadAudioUseCaseProvider = fileUploadAudioUseCaseProvider;
    this.fileUploadForVipAudioUseCaseProvider = fileUploadForVipAudioUseCaseProvider;
    this.fileUploadVideoUseCaseProvider = fileUploadVideoUseCaseProvider;
    this.fileUploadForVipVideoUseCaseProvider = fileUploadForVipVideoUseCaseProvider;
    this.fileUploadAudioMixClientUseCaseProvider = fileUploadAudioMixClientUseCaseProvider;
    this.uploadRecordingUseCaseProvider = uploadRecordingUseCaseProvider;
    this.updateRecordingUseCaseProvider = updateRecordingUseCaseProvider;
  }

  @Override
  public ServicePresenter get() {
    // Delegates to the static builder with the stored providers; each call yields a new presenter
    // because the result is never stored.
    return provideInstance(fileUploadAudioUseCaseProvider,
        fileUploadForVipAudioUseCaseProvider,
        fileUploadVideoUseCaseProvider,
        fileUploadForVipVideoUseCaseProvider,
        fileUploadAudioMixClientUseCaseProvider,
        uploadRecordingUseCaseProvider,
        updateRecordingUseCaseProvider);
  }

  /**
   * Resolves each provider exactly once per call and passes the results by position; a scoped
   * provider may hand back a shared use case, an unscoped one a new use case each time.
   */
  public static ServicePresenter provideInstance(
      Provider<FileUploadAudioUseCase> fileUploadAudioUseCaseProvider,
      Provider<FileUploadForVipAudioUseCase> fileUploadForVipAudioUseCaseProvider,
      Provider<FileUploadVideoUseCase> fileUploadVideoUseCaseProvider,
      Provider<FileUploadForVipVideoUseCase> fileUploadForVipVideoUseCaseProvider,
      Provider<FileUploadAudioMixClientUseCase> fileUploadAudioMixClientUseCaseProvider,
      Provider<UploadRecordingUseCase> uploadRecordingUseCaseProvider,
      Provider<UpdateRecordingUseCase> updateRecordingUseCaseProvider) {
    // Providers are resolved left to right in constructor order: audio, VIP audio, video, VIP
    // video, mix-client audio, upload recording, update recording.
    return new ServicePresenter(fileUploadAudioUseCaseProvider.get(),
        fileUploadForVipAudioUseCaseProvider.get(),
        fileUploadVideoUseCaseProvider.get(),
        fileUploadForVipVideoUseCaseProvider.get(),
        fileUploadAudioMixClientUseCaseProvider.get(),
        uploadRecordingUseCaseProvider.get(),
        updateRecordingUseCaseProvider.get());
  }

  /**
   * Static entry that wraps the given providers without resolving them, equivalent to calling the
   * constructor.
   */
  public static ServicePresenter_Factory create(
      Provider<FileUploadAudioUseCase> fileUploadAudioUseCaseProvider,
      Provider<FileUploadForVipAudioUseCase> fileUploadForVipAudioUseCaseProvider,
      Provider<FileUploadVideoUseCase> fileUploadVideoUseCaseProvider,
      Provider<FileUploadForVipVideoUseCase> fileUploadForVipVideoUseCaseProvider,
      Provider<FileUploadAudioMixClientUseCase> fileUploadAudioMixClientUseCaseProvider,
      Provider<UploadRecordingUseCase> uploadRecordingUseCaseProvider,
      Provider<UpdateRecordingUseCase> updateRecordingUseCaseProvider) {
    return new ServicePresenter_Factory(fileUploadAudioUseCaseProvider,
        fileUploadForVipAudioUseCaseProvider,
        fileUploadVideoUseCaseProvider,
        fileUploadForVipVideoUseCaseProvider,
        fileUploadAudioMixClientUseCaseProvider,
        uploadRecordingUseCaseProvider,
        updateRecordingUseCaseProvider);
  }

  /**
   * Builds a presenter directly from use cases that are already resolved, bypassing the providers.
   */
  public static ServicePresenter newServicePresenter(
      FileUploadAudioUseCase fileUploadAudioUseCase,
      FileUploadForVipAudioUseCase fileUploadForVipAudioUseCase,
      FileUploadVideoUseCase fileUploadVideoUseCase,
      FileUploadForVipVideoUseCase fileUploadForVipVideoUseCase,
      FileUploadAudioMixClientUseCase fileUploadAudioMixClientUseCase,
      UploadRecordingUseCase uploadRecordingUseCase,
      UpdateRecordingUseCase updateRecordingUseCase) {
    return new ServicePresenter(fileUploadAudioUseCase,
        fileUploadForVipAudioUseCase,
        fileUploadVideoUseCase,
        fileUploadForVipVideoUseCase,
        fileUploadAudioMixClientUseCase,
        uploadRecordingUseCase,
        updateRecordingUseCase);
  }
}
