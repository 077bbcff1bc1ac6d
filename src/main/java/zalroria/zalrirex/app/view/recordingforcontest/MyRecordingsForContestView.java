/*
 * Callbacks through which the contest-recordings screen receives results. Each of three operations
 * has a pair of callbacks: listing the user's recordings for a contest, removing a recording and
 * adding one. The success callback carries the response, and the failure callback carries no
 * details.
 */
package zalroria.zalrirex.app.view.recordingforcontest;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.AddRecordingToContestResponse;
import zalroria.zalrirex.data.session.response.MyRecordingsForContestResponse;
import zalroria.zalrirex.data.session.response.RemoveRecordingFromContestResponse;

public interface MyRecordingsForContestView extends IBaseView
{
    void getMyRecordingsForContestSuccess(MyRecordingsForContestResponse myRecordingsForContestResponse);

    /**
     * No error or response is passed, so the implementer cannot tell failure causes apart.
     */
    void getMyRecordingsForContestFailed();

    void removeRecordingFromContestSuccess(RemoveRecordingFromContestResponse removeRecordingFromContestResponse);

    void removeRecordingFromContestFailed();

    void addRecordingToContestSuccess(AddRecordingToContestResponse addRecordingToContestResponse);

    void addRecordingToContestFailed();
}
