/*
 * Marker view contract for the invite screen that adds nothing to IBaseView.
 */
package zalroria.zalrirex.app.view.invitefriend;

import zalroria.zalrirex.app.view.base.IBaseView;

public interface InviteFriendView extends IBaseView {

}
