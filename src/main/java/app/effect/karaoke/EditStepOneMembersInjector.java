/*
 * Sets the factory field of an AutotuneFragment to a ViewModelProvider.Factory. injectMembers gets
 * one factory from the stored Provider and forwards it to the static injectFactory, which assigns
 * the field.
 */
package app.effect.karaoke;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class EditStepOneMembersInjector implements MembersInjector<AutotuneFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public EditStepOneMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AutotuneFragment> create(
      javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditStepOneMembersInjector(factoryProvider);
  }

  public static void injectFactory(AutotuneFragment instance,
                                   ViewModelProvider.Factory factory) {
    // Direct field write with no check, so a null factory is kept as given.
    instance.factory = factory;
  }

  @Override
  public void injectMembers(AutotuneFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
