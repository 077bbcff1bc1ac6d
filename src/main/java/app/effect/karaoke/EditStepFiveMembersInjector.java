/*
 * Sets the factory field of an EffectRemixFragment to a ViewModelProvider.Factory. injectMembers
 * obtains one factory from the stored Provider and passes it to the static injectFactory, which
 * assigns it.
 */
package app.effect.karaoke;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class EditStepFiveMembersInjector implements MembersInjector<EffectRemixFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public EditStepFiveMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EffectRemixFragment> create(
      javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditStepFiveMembersInjector(factoryProvider);
  }

  public static void injectFactory(EffectRemixFragment instance,
                                   ViewModelProvider.Factory factory) {
    // Overwrites any factory already in the field; a null argument is stored without a check.
    instance.factory = factory;
  }

  @Override
  public void injectMembers(EffectRemixFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
