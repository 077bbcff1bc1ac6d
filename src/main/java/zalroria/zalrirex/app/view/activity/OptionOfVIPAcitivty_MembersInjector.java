/*
 * Dagger member injector for OptionOfVIPAcitivty. On each injectMembers call it takes a
 * BasePresenter from the provider and passes it, with the instance, to BaseActivity's injector.
 */
package zalroria.zalrirex.app.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class OptionOfVIPAcitivty_MembersInjector
    implements MembersInjector<OptionOfVIPAcitivty> {
  private final Provider<BasePresenter> basePresenterProvider;

  public OptionOfVIPAcitivty_MembersInjector(Provider<BasePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<OptionOfVIPAcitivty> create(
      Provider<BasePresenter> basePresenterProvider) {
    return new OptionOfVIPAcitivty_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(OptionOfVIPAcitivty instance) {
    // Each injection asks the provider again, so whether instances share a presenter depends on
    // how the provider is bound.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
