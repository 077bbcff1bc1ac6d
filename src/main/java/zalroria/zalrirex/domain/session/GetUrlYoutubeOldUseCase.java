/*
 * Requests a YoutubeMp4Respone from the session repository using two strings, a video id and a
 * content value, each set through its own setter. Both setters should run before build, since
 * build reads the two fields at that moment. Any field left unset is passed as null.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetUrlYoutubeOldUseCase extends SingleUseCase<YoutubeMp4Respone> {
    private SessionRepository sessionRepository;
    private String videoId;
    /**
     * Set independently of videoId, so a build can combine a fresh videoId with content left over
     * from an earlier call on this singleton.
     */
    private String content;

    public void setVideoId(String parameters) {
        this.videoId = parameters;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Inject
    protected GetUrlYoutubeOldUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                      SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<YoutubeMp4Respone> build() {
        // The repository takes content first and videoId second, the reverse of the order the
        // fields are declared in.
        return this.sessionRepository.getYoutubeMp4Url(content, videoId);
    }


}
