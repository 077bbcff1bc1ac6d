package app.inject.edit;

import f.t.s0;

import k.a;

import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio.EditForNormalFragment;

public final class EditForNormalFragmentMembersInjector implements a<EditForNormalFragment> {
  private final r.a.a<s0.b> factoryProvider;

  public EditForNormalFragmentMembersInjector(r.a.a<s0.b> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static a<EditForNormalFragment> create(
      r.a.a<s0.b> factoryProvider) {
    return new EditForNormalFragmentMembersInjector(factoryProvider);
  }

  /**
   * EditForNormalFragment sits in another package, so its factory field must stay public for this
   * direct write. Null is stored unchecked.
   */
  public static void injectFactory(EditForNormalFragment instance,
      s0.b factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(EditForNormalFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
