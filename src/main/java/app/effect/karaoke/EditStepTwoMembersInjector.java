package app.effect.karaoke;

import f.t.s0;

import k.a;

public final class EditStepTwoMembersInjector implements a<BoleroEffectFragment> {
  private final r.a.a<s0.b> factoryProvider;

  public EditStepTwoMembersInjector(r.a.a<s0.b> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static a<BoleroEffectFragment> create(
      r.a.a<s0.b> factoryProvider) {
    return new EditStepTwoMembersInjector(factoryProvider);
  }

  /**
   * Direct field write, so factory must stay non-private in BoleroEffectFragment, which shares
   * this package. Null is stored unchecked.
   */
  public static void injectFactory(BoleroEffectFragment instance,
                                   s0.b factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(BoleroEffectFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
