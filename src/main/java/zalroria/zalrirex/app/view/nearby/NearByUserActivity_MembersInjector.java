/*
 * Fills NearByUserActivity's injected fields from two providers: the base presenter declared on
 * BaseActivity and its own NearByUserPresenter. Each injectMembers call takes a fresh get() from
 * both providers, so scoping decides whether instances are shared.
 */
package zalroria.zalrirex.app.view.nearby;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class NearByUserActivity_MembersInjector
    implements MembersInjector<NearByUserActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<NearByUserPresenter> nearByUserPresenterProvider;

  public NearByUserActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<NearByUserPresenter> nearByUserPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.nearByUserPresenterProvider = nearByUserPresenterProvider;
  }

  public static MembersInjector<NearByUserActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<NearByUserPresenter> nearByUserPresenterProvider) {
    return new NearByUserActivity_MembersInjector(basePresenterProvider, nearByUserPresenterProvider);
  }

  @Override
  public void injectMembers(NearByUserActivity instance) {
    // The base presenter is set first through BaseActivity's injector, then the activity's own
    // field; both fields must be filled before initActivity calls setView.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectNearByUserPresenter(instance, nearByUserPresenterProvider.get());
  }

  /**
   * Writes the field directly, so nearByUserPresenter must stay non-private and in this package.
   */
  public static void injectNearByUserPresenter(NearByUserActivity instance,
      NearByUserPresenter nearByUserPresenter) {
    instance.nearByUserPresenter = nearByUserPresenter;
  }
}
