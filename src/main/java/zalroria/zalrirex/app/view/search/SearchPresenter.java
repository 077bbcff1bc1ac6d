/*
 * Passes search-suggestion requests from SearchView to SearchSuggestUseCase and reports each
 * outcome back through the view's success or failure callback.
 */
package zalroria.zalrirex.app.view.search;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.domain.session.SearchSuggestUseCase;

public class SearchPresenter extends Presenter<SearchView> {
    private SearchSuggestUseCase searchSuggestUseCase;

    @Inject
    public SearchPresenter(SearchSuggestUseCase searchSuggestUseCase) {
        this.searchSuggestUseCase = searchSuggestUseCase;
    }

    /**
     * All four parameters are set on the single shared use case just before subscribing, so each
     * call overwrites the previous call's values.
     */
    public void searchSuggest(final String query, String client, String ds, String hl) {
        searchSuggestUseCase.setQuery(query);
        searchSuggestUseCase.setClient(client);
        searchSuggestUseCase.setDs(ds);
        searchSuggestUseCase.setHl(hl);

        // The subscription goes into the inherited compositeDisposable so it can be disposed with
        // the presenter. Query is passed back so the view knows which request the body answers.
        // Errors reach the view without their throwable.
        compositeDisposable.add(searchSuggestUseCase.onThread().subscribe((ResponseBody responseBody) -> getView().searchSuggestSuccess(query, responseBody), throwable -> getView().searchSuggestFailed()));
    }
}
