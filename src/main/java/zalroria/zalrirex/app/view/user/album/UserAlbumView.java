/*
 * Callback the album presenter calls when an image removal returns OK.
 */
package zalroria.zalrirex.app.view.user.album;

import zalroria.zalrirex.app.view.base.IBaseView;

public interface UserAlbumView extends IBaseView {

	void removeImageSuccess();

}
