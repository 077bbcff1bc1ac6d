package app.inject.editTimor;

import f.t.s0;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.timor.EditTimorVideoFragment;

/**
 * Writes the factory field of an EditTimorVideoFragment that already exists, so injection must
 * come before any use of that field.
 */
public final class EditTimorVideoFragmentInjector implements MembersInjector<EditTimorVideoFragment> {
    private final Provider<s0.b> factoryProvider;

    public EditTimorVideoFragmentInjector(Provider<s0.b> provider) {
        this.factoryProvider = provider;
    }

    public static MembersInjector<EditTimorVideoFragment> create(Provider<s0.b> factoryProvider2) {
        return new EditTimorVideoFragmentInjector(factoryProvider2);
    }

    public static void injectFactory(EditTimorVideoFragment editTimorVideoFragment, s0.b factory) {
        editTimorVideoFragment.factory = factory;
    }

    /**
     * A null fragment fails with NullPointerException at the field write.
     */
    public void injectMembers(EditTimorVideoFragment editTimorVideoFragment) {
        injectFactory(editTimorVideoFragment, this.factoryProvider.get());
    }
}
