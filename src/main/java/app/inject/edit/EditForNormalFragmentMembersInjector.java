/*
 * Sets the factory field of an EditForNormalFragment to a ViewModelProvider.Factory. injectMembers
 * requests one factory from the stored Provider and forwards it to the static injectFactory, which
 * writes the field; injectFactory can be called directly when a factory is already available.
 */
package app.inject.edit;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio.EditForNormalFragment;

public final class EditForNormalFragmentMembersInjector implements MembersInjector<EditForNormalFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public EditForNormalFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditForNormalFragment> create(
      javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditForNormalFragmentMembersInjector(factoryProvider);
  }

  public static void injectFactory(EditForNormalFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(EditForNormalFragment instance) {
    // The Provider is consulted once per injected fragment, each time injectMembers runs.
    injectFactory(instance, factoryProvider.get());
  }
}
