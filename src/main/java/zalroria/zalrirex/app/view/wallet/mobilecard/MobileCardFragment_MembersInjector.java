/*
 * Supplies the fragment's presenter. injectMembers takes a presenter from the provider and writes
 * it into the fragment's mobileCardPresenter field, which must not be private for this
 * same-package assignment to compile.
 */
package zalroria.zalrirex.app.view.wallet.mobilecard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileCardFragment_MembersInjector implements MembersInjector<MobileCardFragment> {
  private final Provider<MobileCardPresenter> mobileCardPresenterProvider;

  public MobileCardFragment_MembersInjector(
      Provider<MobileCardPresenter> mobileCardPresenterProvider) {
    this.mobileCardPresenterProvider = mobileCardPresenterProvider;
  }

  public static MembersInjector<MobileCardFragment> create(
      Provider<MobileCardPresenter> mobileCardPresenterProvider) {
    return new MobileCardFragment_MembersInjector(mobileCardPresenterProvider);
  }

  @Override
  public void injectMembers(MobileCardFragment instance) {
    // Each call asks the provider again, so whether instances are shared depends on that provider.
    injectMobileCardPresenter(instance, mobileCardPresenterProvider.get());
  }

  public static void injectMobileCardPresenter(
      MobileCardFragment instance, MobileCardPresenter mobileCardPresenter) {
    instance.mobileCardPresenter = mobileCardPresenter;
  }
}
