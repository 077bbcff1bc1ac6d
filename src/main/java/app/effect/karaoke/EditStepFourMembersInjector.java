package app.effect.karaoke;

import f.t.s0;

import k.a;

public final class EditStepFourMembersInjector implements a<EffectLiveFragment> {
  private final r.a.a<s0.b> factoryProvider;

  public EditStepFourMembersInjector(r.a.a<s0.b> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static a<EffectLiveFragment> create(
      r.a.a<s0.b> factoryProvider) {
    return new EditStepFourMembersInjector(factoryProvider);
  }

  /**
   * Direct field write, so factory must stay non-private in EffectLiveFragment, which shares this
   * package. Null is stored unchecked.
   */
  public static void injectFactory(EffectLiveFragment instance,
                                   s0.b factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(EffectLiveFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
