/*
 * Sets the factory field of a BoleroEffectFragment to a ViewModelProvider.Factory. injectMembers
 * asks the stored Provider for one factory and passes it to the static injectFactory, which
 * assigns the field.
 */
package app.effect.karaoke;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class EditStepTwoMembersInjector implements MembersInjector<BoleroEffectFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public EditStepTwoMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BoleroEffectFragment> create(
      javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditStepTwoMembersInjector(factoryProvider);
  }

  public static void injectFactory(BoleroEffectFragment instance,
                                   ViewModelProvider.Factory factory) {
    // Plain assignment without a null check; calling it again overwrites the earlier factory.
    instance.factory = factory;
  }

  @Override
  public void injectMembers(BoleroEffectFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
