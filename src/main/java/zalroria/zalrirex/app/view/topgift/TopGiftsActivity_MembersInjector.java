/*
 * Dagger members injector for TopGiftsActivity. The activity declares no injected fields of its
 * own, so injectMembers only asks the BasePresenter provider for a value on each call. It then
 * passes that value to the base activity's injector.
 */
package zalroria.zalrirex.app.view.topgift;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class TopGiftsActivity_MembersInjector implements MembersInjector<TopGiftsActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  public TopGiftsActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<TopGiftsActivity> create(
      Provider<BasePresenter> basePresenterProvider) {
    return new TopGiftsActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(TopGiftsActivity instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
