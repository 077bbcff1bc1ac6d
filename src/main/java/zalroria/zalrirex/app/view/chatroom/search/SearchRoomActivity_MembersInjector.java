/*
 * Fills the activity's injected fields. injectMembers first sets the inherited BasePresenter
 * through BaseActivity_MembersInjector, then sets searchRoomPresenter from its own provider. Each
 * provider is queried once per injectMembers call, so the scope of the providers decides whether
 * instances are shared.
 */
package zalroria.zalrirex.app.view.chatroom.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class SearchRoomActivity_MembersInjector implements MembersInjector<SearchRoomActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<SearchRoomPresenter> searchRoomPresenterProvider;

  public SearchRoomActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<SearchRoomPresenter> searchRoomPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.searchRoomPresenterProvider = searchRoomPresenterProvider;
  }

  public static MembersInjector<SearchRoomActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<SearchRoomPresenter> searchRoomPresenterProvider) {
    return new SearchRoomActivity_MembersInjector(basePresenterProvider, searchRoomPresenterProvider);
  }

  @Override
  public void injectMembers(SearchRoomActivity instance) {
    // The inherited field is set first, then the field declared by SearchRoomActivity, which
    // follows the class hierarchy from the base down.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectSearchRoomPresenter(instance, searchRoomPresenterProvider.get());
  }

  public static void injectSearchRoomPresenter(SearchRoomActivity instance,
      SearchRoomPresenter searchRoomPresenter) {
    // Assigns the field directly, which needs searchRoomPresenter to be package-visible.
    instance.searchRoomPresenter = searchRoomPresenter;
  }
}
