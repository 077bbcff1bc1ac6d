package app.effect.karaoke;

import f.t.s0;

import k.a;

public final class EditStepSevenMembersInjector implements a<SuperBassEffectFragment> {
  private final r.a.a<s0.b> factoryProvider;

  public EditStepSevenMembersInjector(r.a.a<s0.b> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static a<SuperBassEffectFragment> create(
      r.a.a<s0.b> factoryProvider) {
    return new EditStepSevenMembersInjector(factoryProvider);
  }

  /**
   * Direct field write, so factory must stay non-private in SuperBassEffectFragment, which shares
   * this package. Null is stored unchecked.
   */
  public static void injectFactory(SuperBassEffectFragment instance,
                                   s0.b factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(SuperBassEffectFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
