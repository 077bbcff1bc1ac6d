/*
 * Fills the factory field of an EditTimorVideoFragment as a Dagger MembersInjector. The provider
 * given to the constructor or to create is kept, and injectMembers takes one
 * ViewModelProvider.Factory from it per call, handing it to injectFactory.
 */
package app.inject.editTimor;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.timor.EditTimorVideoFragment;

public final class EditTimorVideoFragmentInjector implements MembersInjector<EditTimorVideoFragment> {
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public EditTimorVideoFragmentInjector(Provider<ViewModelProvider.Factory> provider) {
        this.factoryProvider = provider;
    }

    public static MembersInjector<EditTimorVideoFragment> create(Provider<ViewModelProvider.Factory> factoryProvider2) {
        return new EditTimorVideoFragmentInjector(factoryProvider2);
    }

    /**
     * The fragment sits in another package, so its factory field must be public for this
     * assignment to compile; the value is stored unchecked, even when null.
     */
    public static void injectFactory(EditTimorVideoFragment editTimorVideoFragment, ViewModelProvider.Factory factory) {
        editTimorVideoFragment.factory = factory;
    }

    public void injectMembers(EditTimorVideoFragment editTimorVideoFragment) {
        injectFactory(editTimorVideoFragment, this.factoryProvider.get());
    }
}
