/*
 * Fills the factory field of a PassWordFragment with a ViewModelProvider.Factory. injectMembers
 * takes one factory from the stored Provider per call and passes it to the static injectFactory,
 * which can also be called directly when a factory is already at hand.
 */
package app.chatroom.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.PassWordFragment;

public final class PassWordFragmentMembersInjector implements MembersInjector<PassWordFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PassWordFragmentMembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PassWordFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PassWordFragmentMembersInjector(factoryProvider);
  }

  public static void injectFactory(PassWordFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(PassWordFragment instance) {
    // The Provider is queried once per injected fragment, not once per injector.
    injectFactory(instance, factoryProvider.get());
  }
}
