/*
 * Fills a PKRoomActivity's injectable fields from four Dagger providers. Construction, or create,
 * only stores the providers. injectMembers then asks each provider for a value at injection time
 * and writes, in this order, the base presenter, the support fragment injector, the framework
 * fragment injector and the room presenter. The first three go through the injector helpers of the
 * activity's base types, and the last by direct field assignment.
 */
package zalroria.zalrirex.app.view.pkroom;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity_MembersInjector;

public final class PKRoomActivity_MembersInjector implements MembersInjector<PKRoomActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<PKRoomPresenter> pkRoomPresenterProvider;

  public PKRoomActivity_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PKRoomPresenter> pkRoomPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.pkRoomPresenterProvider = pkRoomPresenterProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same four providers in the same order.
   */
  public static MembersInjector<PKRoomActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PKRoomPresenter> pkRoomPresenterProvider) {
    return new PKRoomActivity_MembersInjector(
        basePresenterProvider,
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        pkRoomPresenterProvider);
  }

  /**
   * Calls get on every provider each time it runs, so injecting two activities asks each provider
   * twice; whether the values are shared depends on the providers.
   */
  @Override
  public void injectMembers(PKRoomActivity instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectPkRoomPresenter(instance, pkRoomPresenterProvider.get());
  }

  public static void injectPkRoomPresenter(
      PKRoomActivity instance, PKRoomPresenter pkRoomPresenter) {
    // Assigns the field directly, so pkRoomPresenter must stay accessible from this package.
    instance.pkRoomPresenter = pkRoomPresenter;
  }
}
