package app.effect.karaoke;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class EditStepTwoMembersInjector implements MembersInjector<BoleroEffectFragment> {
  private final r.a.MembersInjector<ViewModelProvider.Factory> factoryProvider;

  public EditStepTwoMembersInjector(r.a.MembersInjector<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BoleroEffectFragment> create(
      r.a.MembersInjector<ViewModelProvider.Factory> factoryProvider) {
    return new EditStepTwoMembersInjector(factoryProvider);
  }

  /**
   * Direct field write, so factory must stay non-private in BoleroEffectFragment, which shares
   * this package. Null is stored unchecked.
   */
  public static void injectFactory(BoleroEffectFragment instance,
                                   ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(BoleroEffectFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
