package app.effect.karaoke;

import f.t.s0;

import k.a;

public final class EditStepThreeMembersInjector implements a<KaraokeEffectFragment> {
  private final r.a.a<s0.b> factoryProvider;

  public EditStepThreeMembersInjector(r.a.a<s0.b> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static a<KaraokeEffectFragment> create(
      r.a.a<s0.b> factoryProvider) {
    return new EditStepThreeMembersInjector(factoryProvider);
  }

  /**
   * Direct field write, so factory must stay non-private in KaraokeEffectFragment, which shares
   * this package. Null is stored unchecked.
   */
  public static void injectFactory(KaraokeEffectFragment instance,
                                   s0.b factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(KaraokeEffectFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
