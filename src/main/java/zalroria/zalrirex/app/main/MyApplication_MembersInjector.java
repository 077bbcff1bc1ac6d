/*
 * Holds one Provider for each dispatching injector of MyApplication. injectMembers asks each
 * provider for a value at the moment it is called and stores it in the matching package-private
 * field through the static inject methods, which can also be called alone with a ready injector.
 * create builds the same object as the constructor.
 */
package zalroria.zalrirex.app.main;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the three dispatching injectors of MyApplication.
 */
public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider;

  public MyApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider) {
    // The providers are stored, not called, so nothing is obtained from them until injectMembers
    // runs.
    this.activityDispatchingInjectorProvider = activityDispatchingInjectorProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.serviceDispatchingAndroidInjectorProvider = serviceDispatchingAndroidInjectorProvider;
  }

  /**
   * Returns the interface type, so callers of create see only injectMembers.
   */
  public static MembersInjector<MyApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider) {
    return new MyApplication_MembersInjector(activityDispatchingInjectorProvider,
        fragmentDispatchingAndroidInjectorProvider, serviceDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // get is called on every injection, so whether two instances share an injector depends on the
    // provider, not on this class.
    injectActivityDispatchingInjector(instance, activityDispatchingInjectorProvider.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectServiceDispatchingAndroidInjector(instance, serviceDispatchingAndroidInjectorProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only because this class sits in MyApplication's
   * package and the fields have package access; they stay null until this runs.
   */
  public static void injectActivityDispatchingInjector(MyApplication instance,
      DispatchingAndroidInjector<Activity> activityDispatchingInjector) {
    instance.activityDispatchingInjector = activityDispatchingInjector;
  }

  public static void injectFragmentDispatchingAndroidInjector(MyApplication instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectServiceDispatchingAndroidInjector(MyApplication instance,
      DispatchingAndroidInjector<Service> serviceDispatchingAndroidInjector) {
    instance.serviceDispatchingAndroidInjector = serviceDispatchingAndroidInjector;
  }
}
