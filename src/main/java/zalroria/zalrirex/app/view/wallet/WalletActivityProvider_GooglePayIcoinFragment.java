/*
 * Dagger module that declares the subcomponent injecting a GooglePayIcoinFragment. Its nested
 * Builder extends AndroidInjector.Builder, which dagger-android uses to seed the fragment instance
 * and build its injector.
 */
package zalroria.zalrirex.app.view.wallet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.wallet.googlepay.GooglePayIcoinFragment;

@dagger.Module(subcomponents = WalletActivityProvider_GooglePayIcoinFragment.GooglePayIcoinFragmentSubcomponent.class)
public abstract class WalletActivityProvider_GooglePayIcoinFragment {
    private WalletActivityProvider_GooglePayIcoinFragment() {}

    @Subcomponent
    public interface GooglePayIcoinFragmentSubcomponent extends AndroidInjector<GooglePayIcoinFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GooglePayIcoinFragment> {}
    }
}
