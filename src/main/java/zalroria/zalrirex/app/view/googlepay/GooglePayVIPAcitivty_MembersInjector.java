/*
 * Fills the presenter fields of a GooglePayVIPAcitivty once the activity object exists.
 * injectMembers takes one instance from each Provider and writes the base presenter through
 * BaseActivity_MembersInjector, then the VIP presenter through the static helper below. The static
 * create and inject methods let a caller build the injector, or set a single field, without going
 * through injectMembers.
 */
package zalroria.zalrirex.app.view.googlepay;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class GooglePayVIPAcitivty_MembersInjector implements MembersInjector<GooglePayVIPAcitivty> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<GooglePayVIPPresenter> googlePayVIPPresenterProvider;

  public GooglePayVIPAcitivty_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<GooglePayVIPPresenter> googlePayVIPPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.googlePayVIPPresenterProvider = googlePayVIPPresenterProvider;
  }

  public static MembersInjector<GooglePayVIPAcitivty> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<GooglePayVIPPresenter> googlePayVIPPresenterProvider) {
    return new GooglePayVIPAcitivty_MembersInjector(basePresenterProvider, googlePayVIPPresenterProvider);
  }

  @Override
  public void injectMembers(GooglePayVIPAcitivty instance) {
    // The base-class field is set before the subclass field, and each get() returns whatever the
    // Provider's binding supplies for that call.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectGooglePayVIPPresenter(instance, googlePayVIPPresenterProvider.get());
  }

  public static void injectGooglePayVIPPresenter(GooglePayVIPAcitivty instance,
      GooglePayVIPPresenter googlePayVIPPresenter) {
    // The field is written directly, so googlePayVIPPresenter must stay visible to this package
    // and cannot be private.
    instance.googlePayVIPPresenter = googlePayVIPPresenter;
  }
}
