package app.chatroom.gift;

import f.t.s0;

import k.a;

public final class OptionsFragmentMembersInjector implements a<GiftGridFragment> {
  private final r.a.a<s0.b> factoryProvider;

  public OptionsFragmentMembersInjector(r.a.a<s0.b> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static a<GiftGridFragment> create(
      r.a.a<s0.b> factoryProvider) {
    return new OptionsFragmentMembersInjector(factoryProvider);
  }

  /**
   * Direct field write, so factory must stay non-private in GiftGridFragment, which shares this
   * package. Null is stored unchecked.
   */
  public static void injectFactory(GiftGridFragment instance,
                                   s0.b factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(GiftGridFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
