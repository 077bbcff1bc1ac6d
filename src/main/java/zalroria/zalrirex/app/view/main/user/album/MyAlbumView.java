/*
 * Album view contract that adds nothing beyond IBaseView.
 */
package zalroria.zalrirex.app.view.main.user.album;

import zalroria.zalrirex.app.view.base.IBaseView;

public interface MyAlbumView extends IBaseView {
}
