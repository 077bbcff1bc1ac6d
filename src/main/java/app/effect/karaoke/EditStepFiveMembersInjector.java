package app.effect.karaoke;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class EditStepFiveMembersInjector implements MembersInjector<EffectRemixFragment> {
  private final r.a.MembersInjector<ViewModelProvider.Factory> factoryProvider;

  public EditStepFiveMembersInjector(r.a.MembersInjector<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EffectRemixFragment> create(
      r.a.MembersInjector<ViewModelProvider.Factory> factoryProvider) {
    return new EditStepFiveMembersInjector(factoryProvider);
  }

  /**
   * Direct field write, so factory must stay non-private in EffectRemixFragment, which shares this
   * package. Null is stored unchecked.
   */
  public static void injectFactory(EffectRemixFragment instance,
                                   ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(EffectRemixFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
