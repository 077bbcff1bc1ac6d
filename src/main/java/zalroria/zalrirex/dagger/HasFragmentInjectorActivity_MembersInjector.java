/*
 * Injects a HasFragmentInjectorActivity by drawing a base presenter and support and framework
 * fragment injectors from stored providers. injectMembers pulls one value from each provider and
 * writes it into the activity. The presenter goes through BaseActivity_MembersInjector's static
 * setter, and the two fragment injectors go through the static setters here, which callers can
 * also use directly with values they already hold.
 */
package zalroria.zalrirex.dagger;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class HasFragmentInjectorActivity_MembersInjector implements MembersInjector<HasFragmentInjectorActivity> {
  /**
   * The providers are stored without being resolved; get() runs only inside injectMembers, so each
   * injection receives whatever a provider returns at that moment.
   */
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  public HasFragmentInjectorActivity_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  /**
   * This static factory does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<HasFragmentInjectorActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new HasFragmentInjectorActivity_MembersInjector(basePresenterProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(HasFragmentInjectorActivity instance) {
    // Each provider's get() is called once per injection, in the order base presenter, support
    // fragment injector, framework fragment injector.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(HasFragmentInjectorActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // Assigns the field directly, so the field must be accessible from this package; a null
    // argument is stored as given.
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFrameworkFragmentInjector(HasFragmentInjectorActivity instance,
      DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
    // The same direct assignment is used for the framework fragment injector.
    instance.frameworkFragmentInjector = frameworkFragmentInjector;
  }
}
