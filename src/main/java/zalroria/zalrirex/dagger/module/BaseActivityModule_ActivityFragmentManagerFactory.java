/*
 * Factory that supplies the named platform FragmentManager. On each get call it takes an Activity
 * from its provider and passes it to BaseActivityModule's static method. Nothing is cached here,
 * so any reuse depends on how the caller holds the factory.
 */
package zalroria.zalrirex.dagger.module;

import android.app.Activity;
import android.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_ActivityFragmentManagerFactory implements Factory<FragmentManager> {
    private final Provider<Activity> activityProvider;

    public BaseActivityModule_ActivityFragmentManagerFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

    @Override
    public FragmentManager get() {
    return provideInstance(activityProvider);
  }

    public static FragmentManager provideInstance(Provider<Activity> activityProvider) {
    return proxyActivityFragmentManager(activityProvider.get());
  }

    public static BaseActivityModule_ActivityFragmentManagerFactory create(
      Provider<Activity> activityProvider) {
    return new BaseActivityModule_ActivityFragmentManagerFactory(activityProvider);
  }

    public static FragmentManager proxyActivityFragmentManager(Activity activity) {
    // If the module returns null, Dagger's Preconditions throws a NullPointerException with this
    // message instead of injecting null.
    return Preconditions.checkNotNull(
        BaseActivityModule.activityFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
