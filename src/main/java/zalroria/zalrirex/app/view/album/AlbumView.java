/*
 * View callbacks for the album: removeImageSuccess on top of IBaseView.
 */
package zalroria.zalrirex.app.view.album;

import zalroria.zalrirex.app.view.base.IBaseView;

public interface AlbumView extends IBaseView {
    void removeImageSuccess();
}
