/*
 * Dagger module that registers a subcomponent for injecting a MobileCardFragment; the nested
 * AndroidInjector.Builder subclass lets dagger-android build an injector seeded with each fragment
 * it injects.
 */
package zalroria.zalrirex.app.view.wallet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.wallet.mobilecard.MobileCardFragment;

@dagger.Module(subcomponents = WalletActivityProvider_MobileCardFragment.MobileCardFragmentSubcomponent.class)
public abstract class WalletActivityProvider_MobileCardFragment {
    private WalletActivityProvider_MobileCardFragment() {}

    @Subcomponent
    public interface MobileCardFragmentSubcomponent extends AndroidInjector<MobileCardFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MobileCardFragment> {}
    }
}
