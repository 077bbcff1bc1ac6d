/*
 * Injects the base presenter and the GiftsPresenter into a GiftsAcitivty through Dagger's
 * MembersInjector contract. The component builds it with create() and calls injectMembers() before
 * the activity uses its presenters. Each call draws a value from both providers.
 */
package zalroria.zalrirex.app.view.gift;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class GiftsAcitivty_MembersInjector implements MembersInjector<GiftsAcitivty> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<GiftsPresenter> giftsPresenterProvider;

  public GiftsAcitivty_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<GiftsPresenter> giftsPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.giftsPresenterProvider = giftsPresenterProvider;
  }

  public static MembersInjector<GiftsAcitivty> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<GiftsPresenter> giftsPresenterProvider) {
    return new GiftsAcitivty_MembersInjector(basePresenterProvider, giftsPresenterProvider);
  }

  /**
   * Fills the BaseActivity field first, then giftsPresenter, which initActivity() relies on when
   * it calls setView.
   */
  @Override
  public void injectMembers(GiftsAcitivty instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectGiftsPresenter(instance, giftsPresenterProvider.get());
  }

  /**
   * Static so the component can assign the field directly. It writes the package-visible
   * giftsPresenter field.
   */
  public static void injectGiftsPresenter(GiftsAcitivty instance,
      GiftsPresenter giftsPresenter) {
    instance.giftsPresenter = giftsPresenter;
  }
}
