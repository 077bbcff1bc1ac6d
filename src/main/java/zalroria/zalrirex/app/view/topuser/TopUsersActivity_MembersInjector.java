/*
 * Dagger members injector for TopUsersActivity. injectMembers first sets the base presenter
 * through the base activity's injector, then sets the activity's own topUserPresenter field. Each
 * call asks both providers for a value. The static injectTopUserPresenter writes the field
 * directly, so that field must stay visible within the package.
 */
package zalroria.zalrirex.app.view.topuser;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class TopUsersActivity_MembersInjector implements MembersInjector<TopUsersActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<TopUsersPresenter> topUserPresenterProvider;

  public TopUsersActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<TopUsersPresenter> topUserPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.topUserPresenterProvider = topUserPresenterProvider;
  }

  public static MembersInjector<TopUsersActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<TopUsersPresenter> topUserPresenterProvider) {
    return new TopUsersActivity_MembersInjector(basePresenterProvider, topUserPresenterProvider);
  }

  @Override
  public void injectMembers(TopUsersActivity instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectTopUserPresenter(instance, topUserPresenterProvider.get());
  }

  public static void injectTopUserPresenter(TopUsersActivity instance,
      TopUsersPresenter topUserPresenter) {
    instance.topUserPresenter = topUserPresenter;
  }
}
