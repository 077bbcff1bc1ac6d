/*
 * Uploads one multipart file part through the repository's fileUploadForVip call and returns the
 * raw response body as a Single. build reads the server number and the part at the moment it runs,
 * so setDefaultserver and setFile must be called first. Because the instance is a Singleton, it
 * keeps those values for later callers until they are overwritten.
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
public class FileUploadForVipAudioUseCase extends SingleUseCase<ResponseBody> {

    private SessionRepository sessionRepository;
    private MultipartBody.Part file;
    /**
     * This stays 0, and file stays null, when the setters are skipped; build forwards both
     * unchanged.
     */
    private int defaultserver;

    public void setDefaultserver(int defaultserver) {
        this.defaultserver = defaultserver;
    }

    public void setFile(MultipartBody.Part file) {
        this.file = file;
    }

    @Inject
    protected FileUploadForVipAudioUseCase(ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<ResponseBody> build() {
        return this.sessionRepository.fileUploadForVip(defaultserver, file);
    }
}
