package app.chatroom.viewmodel;

import f.t.s0;

import k.a;

import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.PassWordFragment;

public final class PassWordFragmentMembersInjector implements a<PassWordFragment> {
  private final r.a.a<s0.b> factoryProvider;

  public PassWordFragmentMembersInjector(r.a.a<s0.b> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static a<PassWordFragment> create(
      r.a.a<s0.b> factoryProvider) {
    return new PassWordFragmentMembersInjector(factoryProvider);
  }

  /**
   * PassWordFragment sits in another package, so its factory field must stay public for this
   * direct write. Null is stored unchecked.
   */
  public static void injectFactory(PassWordFragment instance,
      s0.b factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(PassWordFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
