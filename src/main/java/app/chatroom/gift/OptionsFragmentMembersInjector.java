/*
 * Fills the factory field of a GiftGridFragment with a ViewModelProvider.Factory. injectMembers
 * asks the stored Provider for one factory and passes it to the static injectFactory, which writes
 * the field directly.
 */
package app.chatroom.gift;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OptionsFragmentMembersInjector implements MembersInjector<GiftGridFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public OptionsFragmentMembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<GiftGridFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new OptionsFragmentMembersInjector(factoryProvider);
  }

  public static void injectFactory(GiftGridFragment instance,
                                   ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(GiftGridFragment instance) {
    // Calls get() on each injection, so whether fragments share one factory depends on the
    // Provider passed in.
    injectFactory(instance, factoryProvider.get());
  }
}
