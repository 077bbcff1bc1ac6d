/*
 * Callbacks the presenter uses to report each request's outcome. Every request ends in exactly one
 * success or failed call.
 */
package zalroria.zalrirex.app.view.avatar;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetAllAvatarFramesResponse;
import zalroria.zalrirex.data.session.response.SetAvatarFrameResponse;

public interface AvatarChangeView extends IBaseView {
    void getAllAvatarFramesSuccess(GetAllAvatarFramesResponse framesResponse);
    void getAllAvatarFramesFailed();
    void setAvatarFrameSuccess(SetAvatarFrameResponse frameResponses);
    void setAvatarFrameFailed();
}
