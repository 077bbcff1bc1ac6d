/*
 * Fills the injected fields of an InformationAccounkitActivity through Dagger. injectMembers takes
 * one object from each of the two providers. It hands the base presenter to the base activity's
 * injector first, then assigns the screen-specific presenter.
 */
package zalroria.zalrirex.app.view.accountkit;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class InformationAccounkitActivity_MembersInjector implements MembersInjector<InformationAccounkitActivity> {
  /**
   * Read once per injectMembers call; the object goes to the base activity's injector rather than
   * to a field declared here.
   */
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<InformationAccounkitPresenter> informationAccounkitPresenterProvider;

  public InformationAccounkitActivity_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<InformationAccounkitPresenter> informationAccounkitPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.informationAccounkitPresenterProvider = informationAccounkitPresenterProvider;
  }

  public static MembersInjector<InformationAccounkitActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<InformationAccounkitPresenter> informationAccounkitPresenterProvider) {
    return new InformationAccounkitActivity_MembersInjector(basePresenterProvider, informationAccounkitPresenterProvider);
  }

  /**
   * Superclass members are set before the subclass field, and both providers are queried on every
   * call, so each injected activity gets whatever its providers return at that moment.
   */
  @Override
  public void injectMembers(InformationAccounkitActivity instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectInformationAccounkitPresenter(instance, informationAccounkitPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the activity's informationAccounkitPresenter must stay
   * non-private; it is also usable when wiring a presenter by hand without a provider.
   */
  public static void injectInformationAccounkitPresenter(InformationAccounkitActivity instance,
      InformationAccounkitPresenter informationAccounkitPresenter) {
    instance.informationAccounkitPresenter = informationAccounkitPresenter;
  }
}
