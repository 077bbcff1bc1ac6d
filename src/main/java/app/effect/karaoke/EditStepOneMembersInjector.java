package app.effect.karaoke;

import f.t.s0;

import k.a;

public final class EditStepOneMembersInjector implements a<AutotuneFragment> {
  private final r.a.a<s0.b> factoryProvider;

  public EditStepOneMembersInjector(r.a.a<s0.b> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static a<AutotuneFragment> create(
      r.a.a<s0.b> factoryProvider) {
    return new EditStepOneMembersInjector(factoryProvider);
  }

  /**
   * Direct field write, so factory must stay non-private in AutotuneFragment, which shares this
   * package. Null is stored unchecked.
   */
  public static void injectFactory(AutotuneFragment instance,
                                   s0.b factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(AutotuneFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
