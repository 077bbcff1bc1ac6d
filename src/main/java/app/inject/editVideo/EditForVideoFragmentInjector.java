package app.inject.editVideo;

import f.t.s0;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video.EditForVideoFragment;

/**
 * Assigns the factory field of an EditForVideoFragment instance that this class does not create,
 * so callers construct the fragment first.
 */
public final class EditForVideoFragmentInjector implements MembersInjector<EditForVideoFragment> {
    private final Provider<s0.b> factoryProvider;

    public EditForVideoFragmentInjector(Provider<s0.b> provider) {
        this.factoryProvider = provider;
    }

    public static MembersInjector<EditForVideoFragment> create(Provider<s0.b> factoryProvider2) {
        return new EditForVideoFragmentInjector(factoryProvider2);
    }

    /**
     * The field is written directly from another package, so it must stay public and non-final.
     */
    public static void injectFactory(EditForVideoFragment editForVideoFragment, s0.b factory) {
        editForVideoFragment.factory = factory;
    }

    public void injectMembers(EditForVideoFragment editForVideoFragment) {
        injectFactory(editForVideoFragment, this.factoryProvider.get());
    }
}
