/*
 * Gives an InjectingFragment its fragmentInjector, a DispatchingAndroidInjector<Object>.
 * injectMembers pulls one dispatcher from the stored Provider and passes it to the static
 * injectFragmentInjector, which writes the field directly; that static method can also be called
 * with a dispatcher already in hand.
 */
package app.inject.fragment;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

public final class FragmentInjectorMembersInjector implements MembersInjector<InjectingFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public FragmentInjectorMembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<InjectingFragment> create(javax.inject.Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new FragmentInjectorMembersInjector(fragmentInjectorProvider);
  }

  public static void injectFragmentInjector(InjectingFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  @Override
  public void injectMembers(InjectingFragment instance) {
    // The Provider is read on each injection, so the fragment gets whatever dispatcher instance it
    // returns at that moment.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
