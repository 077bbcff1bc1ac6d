/*
 * Factory that supplies the named child FragmentManager through BaseFragmentModule's static
 * method. Each get call pulls a fragment from the provider and derives its child manager, with
 * nothing cached.
 */
package zalroria.zalrirex.dagger.module;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseFragmentModule_ChildFragmentManagerFactory implements Factory<FragmentManager> {
    private final Provider<Fragment> fragmentProvider;

    public BaseFragmentModule_ChildFragmentManagerFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

    @Override
    public FragmentManager get() {
    return provideInstance(fragmentProvider);
  }

    public static FragmentManager provideInstance(Provider<Fragment> fragmentProvider) {
    return proxyChildFragmentManager(fragmentProvider.get());
  }

    public static BaseFragmentModule_ChildFragmentManagerFactory create(
      Provider<Fragment> fragmentProvider) {
    return new BaseFragmentModule_ChildFragmentManagerFactory(fragmentProvider);
  }

    public static FragmentManager proxyChildFragmentManager(Fragment fragment) {
    // Throws a NullPointerException with this message if the module returns null, rather than
    // injecting null.
    return Preconditions.checkNotNull(
        BaseFragmentModule.childFragmentManager(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
