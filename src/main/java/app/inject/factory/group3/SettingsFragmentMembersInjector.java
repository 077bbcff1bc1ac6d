package app.inject.factory.group3;

import f.t.s0;

import k.a;

public final class SettingsFragmentMembersInjector implements a<LuckyGiftFragment> {
  private final r.a.a<s0.b> factoryProvider;

  public SettingsFragmentMembersInjector(r.a.a<s0.b> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static a<LuckyGiftFragment> create(
          r.a.a<s0.b> factoryProvider) {
    return new SettingsFragmentMembersInjector(factoryProvider);
  }

  /**
   * Direct field write, so factory must stay non-private in LuckyGiftFragment, which shares this
   * package. Null is stored unchecked.
   */
  public static void injectFactory(LuckyGiftFragment instance, s0.b factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(LuckyGiftFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
