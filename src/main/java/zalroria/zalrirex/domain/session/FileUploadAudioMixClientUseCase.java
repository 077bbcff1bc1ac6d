/*
 * Wraps the repository's fileUploadForMixClient call as a single-result use case that yields the
 * raw ResponseBody. The caller sets two inputs, a server number and a multipart file part, and
 * build() passes both to the repository and returns its Single unchanged.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class FileUploadAudioMixClientUseCase extends SingleUseCase<ResponseBody> {
  private SessionRepository sessionRepository;
  /**
   * The int field defaults to 0, so a caller that never calls setDefaultserver sends 0 to the
   * repository.
   */
  private int defaultserver;
  /**
   * Null until setFile is called; in that case build() passes null as the part. Both inputs are
   * shared by every caller of this instance, and the last value set for each wins.
   */
  private MultipartBody.Part file;

  @Inject
  protected FileUploadAudioMixClientUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    super(threadExecutor, postExecutionThread);
    this.sessionRepository = sessionRepository;
  }

  public void setDefaultserver(int defaultserver) {
    this.defaultserver = defaultserver;
  }

  public void setFile(MultipartBody.Part file) {
    this.file = file;
  }

  /**
   * Reads both fields at the moment build() runs, so setting them again afterwards does not change
   * a Single that has already been returned.
   */
  @Override
  protected Single<ResponseBody> build() {
    return sessionRepository.fileUploadForMixClient(defaultserver, file);
  }
}
