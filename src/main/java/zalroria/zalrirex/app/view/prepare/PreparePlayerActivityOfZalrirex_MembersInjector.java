/*
 * Fills both presenter fields of PreparePlayerActivityOfZalrirex for Dagger. injectMembers first
 * sets the base presenter through BaseActivity_MembersInjector. It then sets the screen's own
 * presenter through the static injectPreparePlayerPresenter. Each call draws one value from each
 * stored provider.
 */
package zalroria.zalrirex.app.view.prepare;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

/**
 * Fills the injected fields of PreparePlayerActivityOfZalrirex. Fields are assigned directly, so they
 * cannot be private.
 */
public final class PreparePlayerActivityOfZalrirex_MembersInjector implements MembersInjector<PreparePlayerActivityOfZalrirex> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<PreparePlayerPresenter> preparePlayerPresenterProvider;

  public PreparePlayerActivityOfZalrirex_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<PreparePlayerPresenter> preparePlayerPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.preparePlayerPresenterProvider = preparePlayerPresenterProvider;
  }

  public static MembersInjector<PreparePlayerActivityOfZalrirex> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<PreparePlayerPresenter> preparePlayerPresenterProvider) {
    return new PreparePlayerActivityOfZalrirex_MembersInjector(
        basePresenterProvider, preparePlayerPresenterProvider);
  }

  @Override
  public void injectMembers(PreparePlayerActivityOfZalrirex instance) {
    // The inherited field is handed to the base-class injector rather than set here, so this class
    // writes only its own field.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectPreparePlayerPresenter(instance, preparePlayerPresenterProvider.get());
  }

  /**
   * Static so a caller holding a ready presenter can set the field without a provider; there is no
   * null check, so a null presenter is stored as is.
   */
  public static void injectPreparePlayerPresenter(
      PreparePlayerActivityOfZalrirex instance, PreparePlayerPresenter preparePlayerPresenter) {
    instance.preparePlayerPresenter = preparePlayerPresenter;
  }
}
