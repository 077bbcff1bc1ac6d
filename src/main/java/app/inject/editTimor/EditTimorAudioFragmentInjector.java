/*
 * Sets the factory field of an EditTimorAudioFragment from a stored Provider of
 * ViewModelProvider.Factory, acting as a Dagger MembersInjector. injectMembers asks the provider
 * for a value on each call and passes it to injectFactory.
 */
package app.inject.editTimor;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.timor.EditTimorAudioFragment;

public final class EditTimorAudioFragmentInjector implements MembersInjector<EditTimorAudioFragment> {
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public EditTimorAudioFragmentInjector(Provider<ViewModelProvider.Factory> provider) {
        this.factoryProvider = provider;
    }

    public static MembersInjector<EditTimorAudioFragment> create(Provider<ViewModelProvider.Factory> factoryProvider2) {
        return new EditTimorAudioFragmentInjector(factoryProvider2);
    }

    /**
     * Writes the field directly with no null check, so a null factory is stored as it is and a
     * null fragment throws NullPointerException.
     */
    public static void injectFactory(EditTimorAudioFragment editTimorAudioFragment, ViewModelProvider.Factory factory) {
        editTimorAudioFragment.factory = factory;
    }

    public void injectMembers(EditTimorAudioFragment editTimorAudioFragment) {
        injectFactory(editTimorAudioFragment, this.factoryProvider.get());
    }
}
