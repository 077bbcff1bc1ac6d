/*
 * Callbacks SearchPresenter uses to deliver suggestion results, or a failure, to the screen.
 */
package zalroria.zalrirex.app.view.search;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.IBaseView;

public interface SearchView extends IBaseView {
    void searchSuggestSuccess(String query, ResponseBody responseBody);

    void searchSuggestFailed();
}
