/*
 * Sets the factory field of a DelayEffectFragment to a ViewModelProvider.Factory. injectMembers
 * requests one factory from the stored Provider and passes it to the static injectFactory, which
 * performs the plain field assignment.
 */
package app.effect.karaoke;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class EditStepEightMembersInjector implements MembersInjector<DelayEffectFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public EditStepEightMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DelayEffectFragment> create(
      javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditStepEightMembersInjector(factoryProvider);
  }

  public static void injectFactory(DelayEffectFragment instance,
                                   ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(DelayEffectFragment instance) {
    // The Provider is read on each injection, so repeated calls may assign a different factory
    // each time if the Provider returns new ones.
    injectFactory(instance, factoryProvider.get());
  }
}
