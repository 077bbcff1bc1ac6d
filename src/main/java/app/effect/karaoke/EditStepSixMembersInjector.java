package app.effect.karaoke;

import f.t.s0;

import k.a;

public final class EditStepSixMembersInjector implements a<EffectStudioFragment> {
  private final r.a.a<s0.b> factoryProvider;

  public EditStepSixMembersInjector(r.a.a<s0.b> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static a<EffectStudioFragment> create(
      r.a.a<s0.b> factoryProvider) {
    return new EditStepSixMembersInjector(factoryProvider);
  }

  /**
   * Direct field write, so factory must stay non-private in EffectStudioFragment, which shares
   * this package. Null is stored unchecked.
   */
  public static void injectFactory(EffectStudioFragment instance,
                                   s0.b factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(EffectStudioFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
