/*
 * Sets the factory field of an EditForVipFragment to a ViewModelProvider.Factory. injectMembers
 * obtains one factory from the stored Provider and passes it to the static injectFactory, which
 * performs the assignment and can also be used on its own.
 */
package app.inject.edit;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio.EditForVipFragment;

public final class EditForVipFragmentMembersInjector implements MembersInjector<EditForVipFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public EditForVipFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditForVipFragment> create(
      javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditForVipFragmentMembersInjector(factoryProvider);
  }

  public static void injectFactory(EditForVipFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(EditForVipFragment instance) {
    // Each call fetches from the Provider anew instead of reusing a value cached in this injector.
    injectFactory(instance, factoryProvider.get());
  }
}
