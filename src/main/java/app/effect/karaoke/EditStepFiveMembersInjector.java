package app.effect.karaoke;

import f.t.s0;

import k.a;

public final class EditStepFiveMembersInjector implements a<EffectRemixFragment> {
  private final r.a.a<s0.b> factoryProvider;

  public EditStepFiveMembersInjector(r.a.a<s0.b> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static a<EffectRemixFragment> create(
      r.a.a<s0.b> factoryProvider) {
    return new EditStepFiveMembersInjector(factoryProvider);
  }

  /**
   * Direct field write, so factory must stay non-private in EffectRemixFragment, which shares this
   * package. Null is stored unchecked.
   */
  public static void injectFactory(EffectRemixFragment instance,
                                   s0.b factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(EffectRemixFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
