/*
 * Acts as a Dagger MembersInjector that gives an EditForVideoVipFragment its
 * ViewModelProvider.Factory. The stored provider is queried in injectMembers, and the result goes
 * through injectFactory, which performs the bare field assignment.
 */
package app.inject.editVideo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video.EditForVideoVipFragment;

public final class EditForVideoVipFragmentInjector implements MembersInjector<EditForVideoVipFragment> {
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public EditForVideoVipFragmentInjector(Provider<ViewModelProvider.Factory> provider) {
        this.factoryProvider = provider;
    }

    public static MembersInjector<EditForVideoVipFragment> create(Provider<ViewModelProvider.Factory> factoryProvider2) {
        return new EditForVideoVipFragmentInjector(factoryProvider2);
    }

    /**
     * Static, so a caller that already holds a factory can set the field without building an
     * injector; injectMembers routes through it as well.
     */
    public static void injectFactory(EditForVideoVipFragment editForVideoVipFragment, ViewModelProvider.Factory factory) {
        editForVideoVipFragment.factory = factory;
    }

    public void injectMembers(EditForVideoVipFragment editForVideoVipFragment) {
        injectFactory(editForVideoVipFragment, this.factoryProvider.get());
    }
}
