/*
 * Sets the factory field of an EffectLiveFragment to a ViewModelProvider.Factory. injectMembers
 * takes a factory from the stored Provider and hands it to the static injectFactory, which writes
 * the field.
 */
package app.effect.karaoke;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class EditStepFourMembersInjector implements MembersInjector<EffectLiveFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public EditStepFourMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EffectLiveFragment> create(
      javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditStepFourMembersInjector(factoryProvider);
  }

  public static void injectFactory(EffectLiveFragment instance,
                                   ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(EffectLiveFragment instance) {
    // One Provider lookup per call; the fragment's factory is whatever that lookup returns.
    injectFactory(instance, factoryProvider.get());
  }
}
