/*
 * Sets the factory field of a LuckyGiftFragment to a ViewModelProvider.Factory. injectMembers
 * takes one factory from the stored Provider and hands it to the static injectFactory, which
 * assigns it.
 */
package app.inject.factory.group3;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class SettingsFragmentMembersInjector implements MembersInjector<LuckyGiftFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public SettingsFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LuckyGiftFragment> create(
          javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SettingsFragmentMembersInjector(factoryProvider);
  }

  public static void injectFactory(LuckyGiftFragment instance, ViewModelProvider.Factory factory) {
    // Direct write; a null factory is stored and any earlier one replaced.
    instance.factory = factory;
  }

  @Override
  public void injectMembers(LuckyGiftFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
