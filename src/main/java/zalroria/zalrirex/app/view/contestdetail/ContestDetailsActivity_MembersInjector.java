/*
 * Fills the dependency fields of a ContestDetailsActivity from four providers held since
 * construction. Each injectMembers call draws one object from every provider. It first hands the
 * base presenter and the two fragment injectors to the static helpers of the parent activity
 * types' injectors, then sets the activity's own contest presenter. Inherited fields are therefore
 * always filled before the subclass field. The static create and injectContestDetailsAPresenter
 * let callers build the injector or set that single field without writing the wiring by hand.
 */
package zalroria.zalrirex.app.view.contestdetail;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity_MembersInjector;

public final class ContestDetailsActivity_MembersInjector implements MembersInjector<ContestDetailsActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Supplies the activity's own presenter; the other three providers serve fields declared on
   * parent activity types.
   */
  private final Provider<ContestDetailsAPresenter> contestDetailsAPresenterProvider;

  public ContestDetailsActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ContestDetailsAPresenter> contestDetailsAPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.contestDetailsAPresenterProvider = contestDetailsAPresenterProvider;
  }

  public static MembersInjector<ContestDetailsActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ContestDetailsAPresenter> contestDetailsAPresenterProvider) {
    return new ContestDetailsActivity_MembersInjector(basePresenterProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, contestDetailsAPresenterProvider);
  }

  @Override
  public void injectMembers(ContestDetailsActivity instance) {
    // Each get() follows the provider's binding, so it may return a fresh or a shared object;
    // nothing here caches the results between calls.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectContestDetailsAPresenter(instance, contestDetailsAPresenterProvider.get());
  }

  /**
   * Writes the field directly with no null check, which works only because the field is visible
   * from this package.
   */
  public static void injectContestDetailsAPresenter(ContestDetailsActivity instance,
      ContestDetailsAPresenter contestDetailsAPresenter) {
    instance.contestDetailsAPresenter = contestDetailsAPresenter;
  }
}
