/*
 * Dagger injector that fills an EnterCodeAcitivty's injected fields. Each injectMembers call takes
 * a fresh value from both providers, sets the base presenter through BaseActivity's injector
 * first, then sets the enter-code presenter.
 */
package zalroria.zalrirex.app.view.entercode;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class EnterCodeAcitivty_MembersInjector
    implements MembersInjector<EnterCodeAcitivty> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<EnterCodePresenter> enterCodePresenterProvider;

  public EnterCodeAcitivty_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<EnterCodePresenter> enterCodePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.enterCodePresenterProvider = enterCodePresenterProvider;
  }

  /**
   * Static factory used by generated component code; it simply wraps the two providers.
   */
  public static MembersInjector<EnterCodeAcitivty> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<EnterCodePresenter> enterCodePresenterProvider) {
    return new EnterCodeAcitivty_MembersInjector(basePresenterProvider, enterCodePresenterProvider);
  }

  @Override
  public void injectMembers(EnterCodeAcitivty instance) {
    // The base class field is set first, through its own injector, so shared setup happens before
    // the subclass field.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectEnterCodePresenter(instance, enterCodePresenterProvider.get());
  }

  /**
   * Static so other generated code can set the field directly; it works because the field is
   * package-private in the same package.
   */
  public static void injectEnterCodePresenter(EnterCodeAcitivty instance,
      EnterCodePresenter enterCodePresenter) {
    instance.enterCodePresenter = enterCodePresenter;
  }
}
