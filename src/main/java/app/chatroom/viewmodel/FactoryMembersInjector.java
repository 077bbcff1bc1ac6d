package app.chatroom.viewmodel;

import f.t.s0;

import k.a;

public final class FactoryMembersInjector implements a<ChatRoomFragment2> {
  private final r.a.a<s0.b> factoryProvider;

  public FactoryMembersInjector(r.a.a<s0.b> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static a<ChatRoomFragment2> create(
      r.a.a<s0.b> factoryProvider) {
    return new FactoryMembersInjector(factoryProvider);
  }

  /**
   * Direct field write, so factory must stay non-private in ChatRoomFragment2, which shares this
   * package. Null is stored unchecked.
   */
  public static void injectFactory(ChatRoomFragment2 instance,
      s0.b factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(ChatRoomFragment2 instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
