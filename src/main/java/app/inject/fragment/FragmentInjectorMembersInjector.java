package app.inject.fragment;

import k.a;

import provider.map.b;

public final class FragmentInjectorMembersInjector implements a<InjectingFragment> {
  private final r.a.a<b<Object>> fragmentInjectorProvider;

  public FragmentInjectorMembersInjector(r.a.a<b<Object>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static a<InjectingFragment> create(r.a.a<b<Object>> fragmentInjectorProvider) {
    return new FragmentInjectorMembersInjector(fragmentInjectorProvider);
  }

  /**
   * Direct field write: fragmentInjector must stay non-private in InjectingFragment, which shares
   * this package. A null argument is stored unchecked.
   */
  public static void injectFragmentInjector(InjectingFragment instance,
      b<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  @Override
  public void injectMembers(InjectingFragment instance) {
    // Asks the provider again on each call; no value is kept in this class.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
