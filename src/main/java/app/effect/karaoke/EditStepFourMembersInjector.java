package app.effect.karaoke;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class EditStepFourMembersInjector implements MembersInjector<EffectLiveFragment> {
  private final r.a.MembersInjector<ViewModelProvider.Factory> factoryProvider;

  public EditStepFourMembersInjector(r.a.MembersInjector<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EffectLiveFragment> create(
      r.a.MembersInjector<ViewModelProvider.Factory> factoryProvider) {
    return new EditStepFourMembersInjector(factoryProvider);
  }

  /**
   * Direct field write, so factory must stay non-private in EffectLiveFragment, which shares this
   * package. Null is stored unchecked.
   */
  public static void injectFactory(EffectLiveFragment instance,
                                   ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(EffectLiveFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
