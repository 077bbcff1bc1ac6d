/*
 * Builds EditRecordingPresenter instances for Dagger. create() wraps five providers, and each
 * get() asks every provider for its dependency and constructs a new presenter, so no presenter is
 * cached here. provideInstance does the same from providers, and newEditRecordingPresenter does it
 * from ready instances. All three pass their arguments in the presenter constructor's order:
 * bpm-and-key, upload, final-URL, YouTube-URL, pattern.
 */
package zalroria.zalrirex.app.view.editrecording;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.FileUploadForVipAudioUseCase;
import zalroria.zalrirex.domain.session.GetBpmAndKeyUseCase;
import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;

public final class EditRecordingPresenter_Factory implements Factory<EditRecordingPresenter> {
  /**
   * The providers are stored and not resolved at construction. Each get() resolves them again.
   */
  private final Provider<GetBpmAndKeyUseCase> getBpmAndKeyUseCaseProvider;

  private final Provider<FileUploadForVipAudioUseCase> fileUploadForVipAudioUseCaseProvider;

  private final Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider;

  private final Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider;

  private final Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider;

  public EditRecordingPresenter_Factory(
      Provider<GetBpmAndKeyUseCase> getBpmAndKeyUseCaseProvider,
      Provider<FileUploadForVipAudioUseCase> fileUploadForVipAudioUseCaseProvider,
      Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider,
      Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider,
      Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider) {
    this.getBpmAndKeyUseCaseProvider = getBpmAndKeyUseCaseProvider;
    this.fileUploadForVipAudioUseCaseProvider = fileUploadForVipAudioUseCaseProvider;
    this.getFinalUrlUseCaseProvider = getFinalUrlUseCaseProvider;
    this.getUrlYoutubeUseCaseProvider = getUrlYoutubeUseCaseProvider;
    this.youtubePatternUseCaseProvider = youtubePatternUseCaseProvider;
  }

  /**
   * Every call builds a new presenter from whatever the five providers supply at that moment.
   * Whether the dependencies are shared between presenters depends on their own bindings.
   */
  @Override
  public EditRecordingPresenter get() {
    return provideInstance(
        getBpmAndKeyUseCaseProvider,
        fileUploadForVipAudioUseCaseProvider,
        getFinalUrlUseCaseProvider,
        getUrlYoutubeUseCaseProvider,
        youtubePatternUseCaseProvider);
  }

  /**
   * Calls get() on each provider in constructor order and passes the results straight into the
   * constructor.
   */
  public static EditRecordingPresenter provideInstance(
      Provider<GetBpmAndKeyUseCase> getBpmAndKeyUseCaseProvider,
      Provider<FileUploadForVipAudioUseCase> fileUploadForVipAudioUseCaseProvider,
      Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider,
      Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider,
      Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider) {
    return new EditRecordingPresenter(
        getBpmAndKeyUseCaseProvider.get(),
        fileUploadForVipAudioUseCaseProvider.get(),
        getFinalUrlUseCaseProvider.get(),
        getUrlYoutubeUseCaseProvider.get(),
        youtubePatternUseCaseProvider.get());
  }

  /**
   * Only wraps the providers. No dependency is requested until get() is called.
   */
  public static EditRecordingPresenter_Factory create(
      Provider<GetBpmAndKeyUseCase> getBpmAndKeyUseCaseProvider,
      Provider<FileUploadForVipAudioUseCase> fileUploadForVipAudioUseCaseProvider,
      Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider,
      Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider,
      Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider) {
    return new EditRecordingPresenter_Factory(
        getBpmAndKeyUseCaseProvider,
        fileUploadForVipAudioUseCaseProvider,
        getFinalUrlUseCaseProvider,
        getUrlYoutubeUseCaseProvider,
        youtubePatternUseCaseProvider);
  }

  /**
   * Builds a presenter from ready instances without going through providers. The arguments must
   * follow the constructor order, in which GetFinalUrlUseCase comes before GetUrlYoutubeUseCase.
   */
  public static EditRecordingPresenter newEditRecordingPresenter(
      GetBpmAndKeyUseCase getBpmAndKeyUseCase,
      FileUploadForVipAudioUseCase fileUploadForVipAudioUseCase,
      GetFinalUrlUseCase getFinalUrlUseCase,
      GetUrlYoutubeUseCase getUrlYoutubeUseCase,
      YoutubePatternUseCase youtubePatternUseCase) {
    return new EditRecordingPresenter(
        getBpmAndKeyUseCase,
        fileUploadForVipAudioUseCase,
        getFinalUrlUseCase,
        getUrlYoutubeUseCase,
        youtubePatternUseCase);
  }
}
