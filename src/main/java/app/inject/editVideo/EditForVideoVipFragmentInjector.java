package app.inject.editVideo;

import f.t.s0;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video.EditForVideoVipFragment;

/**
 * Member injector for EditForVideoVipFragment that sets only its factory field and touches nothing
 * else on the fragment.
 */
public final class EditForVideoVipFragmentInjector implements MembersInjector<EditForVideoVipFragment> {
    private final Provider<s0.b> factoryProvider;

    public EditForVideoVipFragmentInjector(Provider<s0.b> provider) {
        this.factoryProvider = provider;
    }

    public static MembersInjector<EditForVideoVipFragment> create(Provider<s0.b> factoryProvider2) {
        return new EditForVideoVipFragmentInjector(factoryProvider2);
    }

    public static void injectFactory(EditForVideoVipFragment editForVideoVipFragment, s0.b factory) {
        editForVideoVipFragment.factory = factory;
    }

    public void injectMembers(EditForVideoVipFragment editForVideoVipFragment) {
        // Calls get() afresh on each call, and a null from the provider is stored unchecked.
        injectFactory(editForVideoVipFragment, this.factoryProvider.get());
    }
}
