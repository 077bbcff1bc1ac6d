/*
 * Sets the factory field of an EffectStudioFragment to a ViewModelProvider.Factory. injectMembers
 * pulls one factory from the stored Provider and passes it to the static injectFactory for a
 * direct field assignment.
 */
package app.effect.karaoke;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class EditStepSixMembersInjector implements MembersInjector<EffectStudioFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public EditStepSixMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EffectStudioFragment> create(
      javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditStepSixMembersInjector(factoryProvider);
  }

  public static void injectFactory(EffectStudioFragment instance,
                                   ViewModelProvider.Factory factory) {
    // Replaces any previously injected factory; null is stored unchecked.
    instance.factory = factory;
  }

  @Override
  public void injectMembers(EffectStudioFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
