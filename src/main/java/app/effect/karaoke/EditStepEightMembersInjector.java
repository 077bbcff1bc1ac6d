package app.effect.karaoke;

import f.t.s0;

import k.a;

public final class EditStepEightMembersInjector implements a<DelayEffectFragment> {
  private final r.a.a<s0.b> factoryProvider;

  public EditStepEightMembersInjector(r.a.a<s0.b> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static a<DelayEffectFragment> create(
      r.a.a<s0.b> factoryProvider) {
    return new EditStepEightMembersInjector(factoryProvider);
  }

  /**
   * Direct field write, so factory must stay non-private in DelayEffectFragment, which shares this
   * package. Null is stored unchecked.
   */
  public static void injectFactory(DelayEffectFragment instance,
                                   s0.b factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(DelayEffectFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
