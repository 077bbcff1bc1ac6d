/*
 * Fills the factory field of a ChatRoomFragment2 with a ViewModelProvider.Factory. injectMembers
 * pulls one factory from the stored Provider and hands it to the static injectFactory, which
 * assigns the field.
 */
package app.chatroom.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FactoryMembersInjector implements MembersInjector<ChatRoomFragment2> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public FactoryMembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ChatRoomFragment2> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new FactoryMembersInjector(factoryProvider);
  }

  public static void injectFactory(ChatRoomFragment2 instance,
      ViewModelProvider.Factory factory) {
    // The write has no null check, so a null factory is stored as given.
    instance.factory = factory;
  }

  @Override
  public void injectMembers(ChatRoomFragment2 instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
