/*
 * Sets the factory field of a KaraokeEffectFragment to a ViewModelProvider.Factory. injectMembers
 * reads one factory from the stored Provider and hands it to the static injectFactory, which
 * writes the field.
 */
package app.effect.karaoke;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class EditStepThreeMembersInjector implements MembersInjector<KaraokeEffectFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public EditStepThreeMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<KaraokeEffectFragment> create(
      javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditStepThreeMembersInjector(factoryProvider);
  }

  public static void injectFactory(KaraokeEffectFragment instance,
                                   ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(KaraokeEffectFragment instance) {
    // Every injection calls get() again, so sharing of the factory across fragments depends on the
    // Provider.
    injectFactory(instance, factoryProvider.get());
  }
}
