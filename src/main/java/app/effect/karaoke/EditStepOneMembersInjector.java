package app.effect.karaoke;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class EditStepOneMembersInjector implements MembersInjector<AutotuneFragment> {
  private final r.a.MembersInjector<ViewModelProvider.Factory> factoryProvider;

  public EditStepOneMembersInjector(r.a.MembersInjector<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AutotuneFragment> create(
      r.a.MembersInjector<ViewModelProvider.Factory> factoryProvider) {
    return new EditStepOneMembersInjector(factoryProvider);
  }

  /**
   * Direct field write, so factory must stay non-private in AutotuneFragment, which shares this
   * package. Null is stored unchecked.
   */
  public static void injectFactory(AutotuneFragment instance,
                                   ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(AutotuneFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
