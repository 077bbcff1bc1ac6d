/*
 * Injects a ViewModelProvider.Factory into an EditForVideoFragment through its factory field, as a
 * Dagger MembersInjector. create and the constructor only store the provider; nothing is fetched
 * from it until injectMembers runs.
 */
package app.inject.editVideo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video.EditForVideoFragment;

public final class EditForVideoFragmentInjector implements MembersInjector<EditForVideoFragment> {
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public EditForVideoFragmentInjector(Provider<ViewModelProvider.Factory> provider) {
        this.factoryProvider = provider;
    }

    public static MembersInjector<EditForVideoFragment> create(Provider<ViewModelProvider.Factory> factoryProvider2) {
        return new EditForVideoFragmentInjector(factoryProvider2);
    }

    public static void injectFactory(EditForVideoFragment editForVideoFragment, ViewModelProvider.Factory factory) {
        editForVideoFragment.factory = factory;
    }

    /**
     * Fetches from the provider on every call, so injecting the same fragment twice can leave it
     * holding a different factory unless the provider returns one shared instance.
     */
    public void injectMembers(EditForVideoFragment editForVideoFragment) {
        injectFactory(editForVideoFragment, this.factoryProvider.get());
    }
}
