/*
 * Sets the factory field of a SuperBassEffectFragment to a ViewModelProvider.Factory.
 * injectMembers fetches one factory from the stored Provider and gives it to the static
 * injectFactory, which assigns the field.
 */
package app.effect.karaoke;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class EditStepSevenMembersInjector implements MembersInjector<SuperBassEffectFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public EditStepSevenMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SuperBassEffectFragment> create(
      javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditStepSevenMembersInjector(factoryProvider);
  }

  public static void injectFactory(SuperBassEffectFragment instance,
                                   ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(SuperBassEffectFragment instance) {
    // The Provider is asked again on each injection rather than once when the injector is built.
    injectFactory(instance, factoryProvider.get());
  }
}
