/*
 * Marker view type the fragment implements so the presenter can be given it through setView.
 */
package zalroria.zalrirex.app.view.bxh.realtime;

import zalroria.zalrirex.app.view.base.IBaseView;

public interface RankRealTimeView extends IBaseView {
}
