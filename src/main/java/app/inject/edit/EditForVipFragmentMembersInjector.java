package app.inject.edit;

import f.t.s0;

import k.a;

import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio.EditForVipFragment;

/**
 * Fills an existing EditForVipFragment; the fragment must already exist.
 */
public final class EditForVipFragmentMembersInjector implements a<EditForVipFragment> {
  private final r.a.a<s0.b> factoryProvider;

  public EditForVipFragmentMembersInjector(r.a.a<s0.b> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static a<EditForVipFragment> create(
      r.a.a<s0.b> factoryProvider) {
    return new EditForVipFragmentMembersInjector(factoryProvider);
  }

  /**
   * EditForVipFragment sits in another package, so its factory field must stay public here. Null
   * is stored unchecked.
   */
  public static void injectFactory(EditForVipFragment instance,
      s0.b factory) {
    instance.factory = factory;
  }

  @Override
  public void injectMembers(EditForVipFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
