/*
 * Fills both presenter fields of PreparePlayerActivity for Dagger, laid out like the injector for
 * PreparePlayerActivityOfZalrirex. The base presenter goes through BaseActivity_MembersInjector,
 * then the screen's own presenter goes through injectPreparePlayerPresenter.
 */
package zalroria.zalrirex.app.view.prepare;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class PreparePlayerActivity_MembersInjector implements MembersInjector<PreparePlayerActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<PreparePlayerPresenter> preparePlayerPresenterProvider;

  public PreparePlayerActivity_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<PreparePlayerPresenter> preparePlayerPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.preparePlayerPresenterProvider = preparePlayerPresenterProvider;
  }

  public static MembersInjector<PreparePlayerActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<PreparePlayerPresenter> preparePlayerPresenterProvider) {
    return new PreparePlayerActivity_MembersInjector(
        basePresenterProvider, preparePlayerPresenterProvider);
  }

  @Override
  public void injectMembers(PreparePlayerActivity instance) {
    // Each injectMembers call takes new values from both providers, so injecting twice replaces
    // both fields.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectPreparePlayerPresenter(instance, preparePlayerPresenterProvider.get());
  }

  public static void injectPreparePlayerPresenter(
      PreparePlayerActivity instance, PreparePlayerPresenter preparePlayerPresenter) {
    // This is a direct field write, so preparePlayerPresenter in PreparePlayerActivity must not be
    // private.
    instance.preparePlayerPresenter = preparePlayerPresenter;
  }
}
